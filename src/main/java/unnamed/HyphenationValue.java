/*
 * Holds one int value, fixed at construction.
 */
package unnamed;

public final class HyphenationValue {
    public final int value;

    public HyphenationValue(int value) {
        this.value = value;
    }
}
