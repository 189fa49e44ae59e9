/*
 * Immutable wrapper of one int mode value.
 */
package unnamed;

public final class SupportMode {
    public final int value;

    public SupportMode(int value) {
        this.value = value;
    }
}
