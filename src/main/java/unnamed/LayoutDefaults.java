/*
 * Shared layout values: alignments for boxes, columns and rows, and NodeSetters that each cast a
 * value into one UiNode field, applied through LayoutNodes.set. align returns its argument, since
 * a BoxAlignment is itself a modifier.
 */
package unnamed;

public final class LayoutDefaults {
    public static final LayoutDefaults SCOPE = new LayoutDefaults();
    // Biases: -1 start (top), 0 centre, 1 end (bottom).
    public static final BoxAlignment BOX_ALIGNMENT = new BoxAlignment(-1, -1), HEADER_ALIGNMENT = new BoxAlignment(0, -1),
            DATE_ALIGNMENT = new BoxAlignment(1, -1), GUIDE_ALIGNMENT = new BoxAlignment(0, 1);
    public static final HorizontalAlignment COLUMN_ALIGNMENT = new HorizontalAlignment(-1);
    public static final VerticalAlignment CENTER_VERTICAL = new VerticalAlignment(0), TOP_VERTICAL = new VerticalAlignment(-1);
    /**
     * A value of the wrong type fails the cast with ClassCastException.
     */
    public static final NodeSetter SET_MEASURE_POLICY = (n, v) -> n.policy = (MeasurePolicy) v, SET_LOCALS = (n, v) -> n.locals = (LocalMap) v,
            SET_KEY_HASH = (n, v) -> n.keyHash = (Integer) v, SET_MODIFIER = (n, v) -> n.modifier = (UiModifier) v;

    public UiModifier align(BoxAlignment alignment) {
        return alignment;
    }
}
