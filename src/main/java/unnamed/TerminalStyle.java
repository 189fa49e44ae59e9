/*
 * Builds TextStyleSpecs in the monospace system typeface. The colour constants carry their ARGB
 * int in the upper 32 bits, as TextPolicy reads them.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TerminalStyle {
    public static final FontSpec FONT = new FontSpec(Typeface.MONOSPACE);
    public static final long PHOSPHOR = 0xFF33FF66_00000000L, STROKE = 0xFF1F9E44_00000000L;

    public static TextStyleSpec textStyle(long size, long color) {
        return new TextStyleSpec(size, color, FONT);
    }
}
