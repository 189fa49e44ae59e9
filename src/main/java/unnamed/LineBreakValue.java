/*
 * Holds one int line break value, fixed at construction.
 */
package unnamed;

public final class LineBreakValue {
    public final int value;

    public LineBreakValue(int value) {
        this.value = value;
    }
}
