/*
 * Padding modifier. It measures the rest of the chain in the incoming range shrunk by the padding,
 * then moves the node's origin by left and top. It reports the inner size plus padding, clamped to
 * the incoming range.
 */
package unnamed;

// Padding in dp (NaN is 0), left to right whatever rtlAware says.
public record SizeSpec(float start, float top, float end, float bottom, boolean rtlAware) implements UiModifier {
    public SizeSpec(float start, float top, float end, float bottom, int defaultsMask) {
        // Bits 1, 2, 4 and 8 of defaultsMask zero start, top, end and bottom, and rtlAware becomes
        // true.
        this((defaultsMask & 1) != 0 ? 0 : start, (defaultsMask & 2) != 0 ? 0 : top, (defaultsMask & 4) != 0 ? 0 : end, (defaultsMask & 8) != 0 ? 0 : bottom, true);
    }

    @Override
    public long measure(UiNode n, int i, int w0, int w1, int h0, int h1) {
        float d = n.metrics.density;
        // w and h are two-side totals; e.g. 8 dp on both sides at density 1.5 gives w = 12 + 12 =
        // 24.
        int left = Math.round(start * d), up = Math.round(top * d), w = left + Math.round(end * d), h = up + Math.round(bottom * d);
        long inner = n.next(i, UiNode.sub(w0, w), UiNode.sub(w1, w), UiNode.sub(h0, h), UiNode.sub(h1, h));
        n.ox += left;
        n.oy += up;
        return UiNode.pack(MathUtil.clampInt((int) (inner >> 32) + w, w0, w1), MathUtil.clampInt((int) inner + h, h0, h1));
    }
}
