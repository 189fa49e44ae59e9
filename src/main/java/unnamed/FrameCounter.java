/*
 * Mutable int holder; set only replaces value.
 */
package unnamed;

public final class FrameCounter {
    public int value;

    public void set(final int value) {
        this.value = value;
    }
}
