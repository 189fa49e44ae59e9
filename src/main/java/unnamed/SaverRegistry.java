/*
 * Names the savers that turn style values into saved form. Most are ValueEncoders built by tag
 * from a byte. FONT_WEIGHT, BASELINE_SHIFT, TRANSFORM and DECORATION return the value unchanged,
 * while COLOR and LINK pull out one field. save is the entry point that applies a saver.
 */
package unnamed;

public final class SaverRegistry {
    private static final BinaryFunction AS_IS = (scope, value) -> value;

    /**
     * TEXT_UNIT_SAVER and INDENT_SAVER are separate encoders carrying the same tag 6.
     */
    public static final BinaryFunction SHADOW_SAVER = tag(0), ALIGNMENT_SAVER = tag(1),
            DIRECTION_SAVER = tag(2), HYPHENATION_SAVER = tag(3), FONT_STYLE_SAVER = tag(4),
            FONT_SYNTHESIS_SAVER = tag(5), TEXT_UNIT_SAVER = tag(6), INDENT_SAVER = tag(6),
            CLICKABLE_SAVER = tag(7), UNIT_KIND_SAVER = tag(8), OFFSET_SAVER = tag(9),
            RANGE_SAVER = tag(10), LOCALE_LIST_SAVER = tag(11), LOCALE_SAVER = tag(12),
            LINE_HEIGHT_STYLE_SAVER = tag(13), LINE_ALIGNMENT_SAVER = tag(14),
            LINE_TRIM_SAVER = tag(15), LINE_MODE_SAVER = tag(16), VERBATIM_SAVER = tag(17),
            PARAGRAPH_SAVER = tag(18), URL_SAVER = tag(19), SPAN_SAVER = tag(20),
            STYLES_SAVER = tag(21), FONT_WEIGHT_SAVER = AS_IS, BASELINE_SHIFT_SAVER = AS_IS,
            TRANSFORM_SAVER = AS_IS, DECORATION_SAVER = AS_IS;
    /**
     * Saves a colour as its packed long.
     */
    public static final BinaryFunction COLOR_SAVER = (scope, value) -> ((ColorValue) value).packed;
    /**
     * Saves a link as its url string alone.
     */
    public static final BinaryFunction LINK_SAVER = (scope, value) -> ((LinkSpec) value).url;

    /**
     * The int is narrowed to a byte. Tags here run 0 to 21, and Support adds 22 to 26.
     */
    static BinaryFunction tag(int tag) {
        return new ValueEncoder((byte) tag);
    }

    public static Object save(Object value, BinaryFunction saver, SaveScope scope) {
        // Null becomes Boolean.FALSE, so a saver is not called with a null value.
        return value == null ? Boolean.FALSE : saver.apply(scope, value);
    }
}
