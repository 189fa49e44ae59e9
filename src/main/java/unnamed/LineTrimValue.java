/*
 * Holds one int line trim value, fixed at construction.
 */
package unnamed;

public final class LineTrimValue {
    public final int value;

    public LineTrimValue(int value) {
        this.value = value;
    }
}
