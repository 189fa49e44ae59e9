/*
 * Draw-only widgets emitted as spacer nodes. backdrop fills its parent and draws the STROKE
 * outline on a layer whose alpha comes from its action. glyph sizes itself from its row strings
 * and paints one dot per '#'.
 */
package unnamed;

import java.util.List;

public final class Widgets {
    public static void backdrop(Action alpha, ComposeContext c, int changed) {
        LayoutNodes.spacer(c, LayoutKit.observe(FillAndPaddingModifiers.fillBoth, layer -> {
            ((LayerScope) layer).alpha = ((Number) alpha.invoke()).floatValue();
            return null;
        }).then(new DrawModifier(new ShapeDrawer(TerminalStyle.STROKE, (byte) 2))));
    }

    /**
     * A dot for each '#' of rows, pitch dp apart (3 dp when mask bit 4 is set).
     */
    public static void glyph(List rows, long color, float pitch, ComposeContext c, int changed, int mask) {
        final float dp = (mask & 4) != 0 ? 3f : pitch;
        // The width follows the first row's length, so a longer later row draws past the measured
        // width, and an empty list throws here.
        LayoutNodes.spacer(c, new SizeModifier(((String) rows.get(0)).length() * dp, rows.size() * dp).then(new DrawModifier(scope -> {
            final CanvasScope canvas = (CanvasScope) scope;
            final float px = canvas.toPx(dp);
            for (int y = 0; y < rows.size(); y++) {
                for (int x = 0; x < ((String) rows.get(y)).length(); x++) {
                    if (((String) rows.get(y)).charAt(x) == '#') {
                        // Each dot is centred in its cell with a radius of 0.4 pitch, and the
                        // centre is packed with x in the high 32 bits and y in the low 32 bits.
                        // With px 6, the '#' in column 1 of row 0 is centred at (9, 3) with radius
                        // 2.4.
                        CanvasScope.drawCircle(canvas, color, px * 0.4f, (long) Float.floatToRawIntBits((x + 0.5f) * px) << 32 | Float.floatToRawIntBits((y + 0.5f) * px) & 0xFFFFFFFFL, null, 120);
                    }
                }
            }
            return null;
        })));
    }
}
