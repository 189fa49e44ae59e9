/*
 * Layout tree node that measures itself by running its flattened modifier chain and then its
 * measure policy. Each modifier receives the index of the next one, so it can call next for
 * whatever it wraps. Sizes travel as one long, with the width in the high 32 bits and the height
 * in the low 32 bits.
 */
package unnamed;

import android.util.DisplayMetrics;
import java.util.ArrayList;

public final class UiNode {
    public static final Action COMPANION = UiNode::new;
    static final int INF = Integer.MAX_VALUE;
    public final ArrayList<UiNode> children = new ArrayList<>();
    public MeasurePolicy policy;
    public UiModifier modifier = BaseModifier.INSTANCE;
    public LocalMap locals;
    public int keyHash;
    // x, y: place in the parent's content box, which starts at ox, oy.
    public int x, y, width, height, ox, oy;
    DisplayMetrics metrics;
    final ArrayList<UiModifier> mods = new ArrayList<>();

    public void measure(DisplayMetrics m, int w0, int w1, int h0, int h1) {
        metrics = m;
        // The offsets restart at zero on each pass because modifiers add to them while measuring.
        ox = oy = 0;
        mods.clear();
        modifier.collect(mods);
        long size = next(0, w0, w1, h0, h1);
        width = (int) (size >> 32);
        height = (int) size;
    }

    long next(int i, int w0, int w1, int h0, int h1) {
        // A node with no policy takes its minimum size, so bounds (0, 200, 0, 100) give 0 × 0.
        return i < mods.size() ? mods.get(i).measure(this, i + 1, w0, w1, h0, h1)
                : policy != null ? policy.measure(this, w0, w1, h0, h1) : pack(w0, h0);
    }

    static long pack(int width, int height) {
        // Height is sign-extended when widened, so the width stays intact only when the height is
        // non-negative.
        return (long) width << 32 | height;
    }

    static int sub(int max, int px) {
        // For example, sub(100, 30) is 70, sub(20, 30) is 0, and an INF maximum stays INF.
        return max == INF ? INF : Math.max(0, max - px);
    }
}
