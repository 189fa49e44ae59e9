/*
 * Composition helpers built on ComposeContext: a slot-backed remember, the opening of a layout
 * node, and a scrolling forecast list built from them. forecastList opens its column through
 * startNode, emits one text node per row as that node's children and closes it with c.end(true);
 * any other caller of startNode must pair it with that end in the same way.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class UiKit {
    /**
     * Returns the modifier unchanged and never reads the context.
     */
    public static UiModifier materialize(ComposeContext c, UiModifier modifier) {
        return modifier;
    }

    /**
     * Computes the value only while the current slot still holds the EMPTY marker, then stores it
     * there; later passes through the same slot return the stored object, and create does not run
     * again.
     */
    public static Object remember(ComposeContext c, Action create) {
        Object value = c.rememberedValue();
        if (value == RememberSlots.EMPTY) {
            value = create.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    /**
     * Starts a node as WeatherScreen does; the caller adds the children and ends it.
     */
    public static void startNode(ComposeContext c, Object policy, UiModifier modifier) {
        // The key hash and locals are read before startReusableNode opens the node, and the
        // setters below apply them to it.
        final int keyHash = Long.hashCode(c.compoundKeyHash);
        final LocalMap locals = c.currentLocals();
        c.startReusableNode();
        // While inserting, a new node is created; otherwise the node already at this position is
        // reused and the setters below update it.
        if (c.inserting) {
            c.createNode();
        }
        else {
            c.useNode();
        }
        LayoutNodes.set(LayoutDefaults.SET_MEASURE_POLICY, c, policy);
        LayoutNodes.set(LayoutDefaults.SET_LOCALS, c, locals);
        LayoutNodes.set(LayoutDefaults.SET_KEY_HASH, c, keyHash);
        LayoutNodes.updateKeyHash(c);
        LayoutNodes.set(LayoutDefaults.SET_MODIFIER, c, modifier);
    }

    /**
     * Rows of ScrollController.ROW dp in an eight-row window (centred on the left in a box), the
     * selected one showing the label; offset is in rows.
     */
    public static void forecastList(List rows, int selectedRow, String label, Callback layer, UiModifier modifier, Action offset, ComposeContext c, int changed) {
        // Pixel height of one row, which is ROW dp times the display density; it turns the row
        // offset into a translation.
        final float rowPx = ScrollController.ROW * c.currentLocals().context.getResources().getDisplayMetrics().density;
        // The column has zero spacing. The WrapContentSpec lets it grow taller than the eight-row
        // height, aligned to the top, so rows beyond the window are still laid out and the
        // translation brings them into view.
        startNode(c, ColumnLayout.columnPolicy(new SpacedArrangement(0f, new AlignmentSupport((byte) 0)), LayoutDefaults.COLUMN_ALIGNMENT, c, 54), LayoutKit.observe(modifier.then(new BoxAlignment(-1f, 0f)).then(new SizeModifier(Float.NaN, 8 * ScrollController.ROW))
                .then(new WrapContentSpec(FillDirection.Vertical, true, null, LayoutDefaults.TOP_VERTICAL)), scope -> {
            // The caller's layer block runs first, so the translationY set next replaces any
            // translationY it set. An offset of 2 at density 2 moves the rows up by 4 × ROW px.
            layer.invoke(scope);
            ((LayerScope) scope).translationY = -rowPx * ((Number) offset.invoke()).floatValue();
            return null;
        }));
        for (int i = 0; i < rows.size(); i++) {
            final Object row = rows.get(i);
            // Any row that is not a DayRow is cast to HourRow, so a row of another type throws
            // ClassCastException.
            final boolean day = row instanceof DayRow;
            // Day rows show their formatted date upper-cased with US rules, and hour rows show
            // their label indented by two spaces.
            final String text = day ? DateFormats.DATE.format(((DayRow) row).day.date).toUpperCase(Locale.US) : "  " + ((HourRow) row).hour.label();
            // The selected row shows "> " plus the label in place of its own text and takes the
            // accent colour. A selectedRow outside 0 until rows.size() selects no row.
            TextViews.text(i == selectedRow ? "> " + label : text, new SizeModifier(Float.NaN, ScrollController.ROW), 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    TerminalStyle.textStyle(Values.sp(18), i == selectedRow ? Theme.ACCENT : day ? TerminalStyle.STROKE : TerminalStyle.PHOSPHOR), c, 0, 0, 131068);
        }
        // Closes the node that startNode opened above.
        c.end(true);
    }
}
