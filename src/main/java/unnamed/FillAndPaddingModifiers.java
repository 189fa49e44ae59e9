package unnamed;

public abstract class FillAndPaddingModifiers {
    public static final UiModifier fillWidthFraction(UiModifier modifier, final float n) {
        // A fraction of exactly 1 reuses the shared fillWidth instance instead of allocating a new
        // modifier.
        return modifier.then(n == 1.0f ? FillAndPaddingModifiers.fillWidth : new FillSizeModifier(FillDirection.Horizontal, n));
    }

    public static final UiModifier verticalPadding(UiModifier modifier, final float n) {
        return modifier.then(new SizeSpec(0.0f, n, 0.0f, n, 5));
    }

    public static final UiModifier symmetricPadding(final float n, final float n2) {
        return new SizeSpec(0.0f, n, 0.0f, n2, 5);
    }

    /**
     * Mask bits 0x2, 0x4 and 0x8 replace n2, n3 and n4 with NaN, leaving those sides unset, while
     * n is always kept. For example, mask 10 drops n2 and n4.
     */
    public static UiModifier padding(UiModifier modifier, float n, float n2, float n3, float n4, final int mask) {
        if ((mask & 0x2) != 0x0) {
            n2 = Float.NaN;
        }
        if ((mask & 0x4) != 0x0) {
            n3 = Float.NaN;
        }
        if ((mask & 0x8) != 0x0) {
            n4 = Float.NaN;
        }
        return modifier.then(new SizeSpec(n, n2, n3, n4, false));
    }

    public static final UiModifier paddingAll(final float n) {
        return new SizeSpec(n, n, n, n, true);
    }

    public static final UiModifier paddingSymmetric(UiModifier modifier, final float n, final float n2) {
        return modifier.then(new SizeSpec(n, n2, n, n2, true));
    }

    public static final UiModifier paddingHorizontal(UiModifier modifier, final float n) {
        return modifier.then(new SizeSpec(n, 0.0f, n, 0.0f, 10));
    }

    /**
     * These are the shared full-width and full-size fills, created once in the static block below.
     */
    public static final FillSizeModifier fillWidth;
    public static final FillSizeModifier fillBoth;

    static {
        fillWidth = new FillSizeModifier(FillDirection.Horizontal, 1.0f);
        fillBoth = new FillSizeModifier(FillDirection.Both, 1.0f);
        final AlignLambda actionSize = new AlignLambda(LayoutDefaults.CENTER_VERTICAL, (byte)22);
        new WrapContentSpec(FillDirection.Vertical, false, actionSize, LayoutDefaults.CENTER_VERTICAL);
        final AlignLambda actionSize2 = new AlignLambda(LayoutDefaults.TOP_VERTICAL, (byte)22);
        new WrapContentSpec(FillDirection.Vertical, false, actionSize2, LayoutDefaults.TOP_VERTICAL);
    }
}
