/*
 * Measures each child against the box's limits and grows the box to cover the largest child. Then
 * it places each child by bias within the space left over.
 */
package unnamed;

// A child's first BoxAlignment element overrides the box's.
public record BoxPolicy(BoxAlignment alignment, boolean propagateMin) implements MeasurePolicy {
    @Override
    public long measure(UiNode n, int w0, int w1, int h0, int h1) {
        // Starting from the minima keeps the box at least w0 by h0, even with no children.
        int w = w0, h = h0;
        for (UiNode c : n.children) {
            c.measure(n.metrics, propagateMin ? w0 : 0, w1, propagateMin ? h0 : 0, h1);
            w = Math.max(w, c.width);
            h = Math.max(h, c.height);
        }
        for (UiNode c : n.children) {
            BoxAlignment a = alignment;
            for (int i = c.mods.size() - 1; i >= 0; i--) {
                if (c.mods.get(i) instanceof BoxAlignment b) {
                    a = b;
                }
            }
            c.x = LayoutKit.align(a.horizontal(), w - c.width);
            c.y = LayoutKit.align(a.vertical(), h - c.height);
        }
        return UiNode.pack(w, h);
    }
}
