package unnamed;

public interface MeasurePolicy {
    // Places the children in w0..w1 x h0..h1 px; returns the size (UiNode.pack).
    long measure(UiNode n, int w0, int w1, int h0, int h1);
}
