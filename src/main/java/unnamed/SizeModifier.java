/*
 * Fixes width or height to its dp value times density, clamped into the incoming range. A NaN dp
 * leaves that range unchanged.
 */
package unnamed;

public record SizeModifier(float widthDp, float heightDp) implements UiModifier {
    @Override
    public long measure(UiNode n, int i, int w0, int w1, int h0, int h1) {
        float d = n.metrics.density;
        if (!Float.isNaN(widthDp)) {
            // e.g. 10 dp at density 2 is 20, which clamped into 0..15 gives 15 for both bounds.
            w0 = w1 = MathUtil.clampInt(Math.round(widthDp * d), w0, w1);
        }
        if (!Float.isNaN(heightDp)) {
            h0 = h1 = MathUtil.clampInt(Math.round(heightDp * d), h0, h1);
        }
        return n.next(i, w0, w1, h0, h1);
    }
}
