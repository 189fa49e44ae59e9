/*
 * Holds one float line alignment value, fixed at construction.
 */
package unnamed;

public final class LineAlignmentValue {
    public final float value;

    public LineAlignmentValue(float value) {
        this.value = value;
    }
}
