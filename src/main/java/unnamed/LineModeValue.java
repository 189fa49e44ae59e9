/*
 * Holds one int line mode value, fixed at construction.
 */
package unnamed;

public final class LineModeValue {
    public final int value;

    public LineModeValue(int value) {
        this.value = value;
    }
}
