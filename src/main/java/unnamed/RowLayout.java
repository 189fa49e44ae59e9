/*
 * Builds a new RowPolicy from the arrangement and vertical alignment on every call.
 */
package unnamed;

public abstract class RowLayout {
    public static RowPolicy rowPolicy(Arrangement arrangement, VerticalAlignment alignment, ComposeContext composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
