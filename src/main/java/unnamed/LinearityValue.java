/*
 * Holds one int linearity value, fixed at construction.
 */
package unnamed;

public final class LinearityValue {
    public final int value;

    public LinearityValue(int value) {
        this.value = value;
    }
}
