/*
 * Shrinks each bounded axis to a fraction of its maximum, fixes min and max to that size, and
 * passes on to the next modifier.
 */
package unnamed;

public record FillSizeModifier(FillDirection direction, float fraction) implements UiModifier {
    @Override
    public long measure(UiNode n, int i, int w0, int w1, int h0, int h1) {
        if (direction != FillDirection.Vertical && w1 != UiNode.INF) {
            // For example, fraction 0.5 with w0 0 and w1 300 sets both to 150; an unbounded axis
            // is passed through unchanged.
            w0 = w1 = MathUtil.clampInt(Math.round(w1 * fraction), w0, w1);
        }
        if (direction != FillDirection.Horizontal && h1 != UiNode.INF) {
            h0 = h1 = MathUtil.clampInt(Math.round(h1 * fraction), h0, h1);
        }
        return n.next(i, w0, w1, h0, h1);
    }
}
