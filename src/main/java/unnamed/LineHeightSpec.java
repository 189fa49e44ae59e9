/*
 * Mutable line height settings: alignment, trim and mode.
 */
package unnamed;

public final class LineHeightSpec {
    public float alignment;
    public int trim;
    public int mode;
}
