/*
 * Static helpers that chain fill and padding modifiers onto a UiModifier by calling then with a
 * SizeSpec or FillSizeModifier. Helpers that take no modifier return a bare spec for the caller to
 * chain. fillWidth and fillBoth are shared instances built once when the class loads;
 * fillWidthFraction reuses fillWidth for a fraction of exactly 1.0.
 */
package unnamed;

public abstract class FillAndPaddingModifiers {
    public static final UiModifier fillWidthFraction(UiModifier modifier, final float fraction) {
        // A fraction of exactly 1.0f reuses the shared fillWidth instance; any other value builds
        // a new horizontal FillSizeModifier.
        return modifier.then(fraction == 1.0f ? FillAndPaddingModifiers.fillWidth : new FillSizeModifier(FillDirection.Horizontal, fraction));
    }

    public static final UiModifier verticalPadding(UiModifier modifier, final float vertical) {
        // The same vertical value is given for top and bottom, and start and end are 0.
        return modifier.then(new SizeSpec(0.0f, vertical, 0.0f, vertical, 5));
    }

    /**
     * Returns a standalone spec rather than chaining, so the caller has to append it.
     */
    public static final UiModifier symmetricPadding(final float top, final float bottom) {
        return new SizeSpec(0.0f, top, 0.0f, bottom, 5);
    }

    /**
     * Mask bits 0x2, 0x4 and 0x8 replace top, end and bottom with NaN, leaving those sides unset,
     * while start is always kept. For example, mask 10 drops top and bottom.
     */
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, final int mask) {
        // Each side is checked separately. Mask 10 (0x2 | 0x8) turns padding(base, 48, 0, 360, 0,
        // 10) into start 48 and end 360, with top and bottom left unset.
        if ((mask & 0x2) != 0x0) {
            top = Float.NaN;
        }
        if ((mask & 0x4) != 0x0) {
            end = Float.NaN;
        }
        if ((mask & 0x8) != 0x0) {
            bottom = Float.NaN;
        }
        return modifier.then(new SizeSpec(start, top, end, bottom, false));
    }

    public static final UiModifier paddingAll(final float all) {
        // One value for all four sides, returned without a base modifier.
        return new SizeSpec(all, all, all, all, true);
    }

    public static final UiModifier paddingSymmetric(UiModifier modifier, final float horizontal, final float vertical) {
        return modifier.then(new SizeSpec(horizontal, vertical, horizontal, vertical, true));
    }

    public static final UiModifier paddingHorizontal(UiModifier modifier, final float horizontal) {
        // Top and bottom are passed as 0, and the horizontal value goes to both start and end.
        return modifier.then(new SizeSpec(horizontal, 0.0f, horizontal, 0.0f, 10));
    }

    /**
     * Shared instances; WeatherScreen uses fillBoth for its root surface and its panel.
     */
    public static final FillSizeModifier fillWidth;
    public static final FillSizeModifier fillBoth;

    static {
        // Both fill modifiers span the full size (fraction 1.0f) and differ only in direction.
        fillWidth = new FillSizeModifier(FillDirection.Horizontal, 1.0f);
        fillBoth = new FillSizeModifier(FillDirection.Both, 1.0f);
        final AlignLambda centerAlign = new AlignLambda(LayoutDefaults.CENTER_VERTICAL, (byte)22);
        new WrapContentSpec(FillDirection.Vertical, false, centerAlign, LayoutDefaults.CENTER_VERTICAL);
        final AlignLambda topAlign = new AlignLambda(LayoutDefaults.TOP_VERTICAL, (byte)22);
        new WrapContentSpec(FillDirection.Vertical, false, topAlign, LayoutDefaults.TOP_VERTICAL);
    }
}
