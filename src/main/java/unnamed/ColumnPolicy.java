/*
 * Lays children along one axis, a column unless row is set, measuring each in turn against the
 * room left. It sizes itself to the total length and the largest cross extent. It then places each
 * child by arrangement offset along the axis and by bias across it.
 */
package unnamed;

public class ColumnPolicy implements MeasurePolicy {
    final Arrangement arrangement;
    final float bias;
    final boolean row;

    ColumnPolicy(Arrangement arrangement, float bias, boolean row) {
        this.arrangement = arrangement;
        this.bias = bias;
        this.row = row;
    }

    @Override
    public long measure(UiNode n, int w0, int w1, int h0, int h1) {
        // used starts at -gap, so k children add only k-1 gaps; for example, gap 8 with heights 20
        // and 30 gives 58.
        int k = n.children.size(), gap = Math.round(arrangement.space() * n.metrics.density), used = -gap, cross = 0;
        for (UiNode c : n.children) {
            used += gap;
            // Each child gets the room the ones before it left.
            c.measure(n.metrics, 0, row ? UiNode.sub(w1, used) : w1, 0, row ? h1 : UiNode.sub(h1, used));
            used += row ? c.width : c.height;
            cross = Math.max(cross, row ? c.height : c.width);
        }
        // With no children, used stays at -gap, so clamping to 0 keeps the size from going
        // negative.
        used = Math.max(used, 0);
        int w = MathUtil.clampInt(row ? used : cross, w0, w1), h = MathUtil.clampInt(row ? cross : used, h0, h1), at = 0;
        for (int i = 0; i < k; i++) {
            UiNode c = n.children.get(i);
            int along = at + arrangement.offset((row ? w : h) - used, i, k), across = LayoutKit.align(bias, row ? h - c.height : w - c.width);
            c.x = row ? along : across;
            c.y = row ? across : along;
            at += (row ? c.width : c.height) + gap;
        }
        return UiNode.pack(w, h);
    }
}
