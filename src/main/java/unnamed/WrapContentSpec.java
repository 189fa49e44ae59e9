package unnamed;

// Measures the content free of the minimum (and, unbounded, of the maximum) in its direction and
// places it in the node by the alignment.
public record WrapContentSpec(FillDirection direction, boolean unbounded, AlignLambda align, VerticalAlignment alignment) implements UiModifier {
    @Override
    public long measure(UiNode n, int i, int w0, int w1, int h0, int h1) {
        boolean across = direction != FillDirection.Vertical, down = direction != FillDirection.Horizontal;
        long inner = n.next(i, across ? 0 : w0, across && unbounded ? UiNode.INF : w1, down ? 0 : h0, down && unbounded ? UiNode.INF : h1);
        int height = MathUtil.clampInt((int) inner, h0, h1);
        n.oy += LayoutKit.align(alignment.bias(), height - (int) inner);
        return UiNode.pack(MathUtil.clampInt((int) (inner >> 32), w0, w1), height);
    }
}
