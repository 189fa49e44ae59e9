/*
 * Encodes text and styling values for saving, with the tag selecting the value type; the receiver
 * is the save scope and the second argument is the value. Composite values become lists of nested
 * SaverRegistry.save results, and single-field wrappers return their raw value. Tag 28 and the
 * default case instead concatenate two lists. List position is the only thing that identifies each
 * element, so reordering a list changes the saved layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueEncoder implements BinaryFunction {
    public final byte tag;

    public ValueEncoder(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(Object receiver, Object it) {
        byte tag = this.tag;
        switch (tag) {
            // A shadow is saved as [saved color, saved offset, blur radius].
            case 0: {
                SaveScope scope = (SaveScope) receiver;
                ShadowSpec shadow = (ShadowSpec) it;
                return ListUtils.listOf(SaverRegistry.save(new ColorValue(shadow.color), SaverRegistry.COLOR_SAVER, scope), SaverRegistry.save(new OffsetValue(shadow.offset), SaverRegistry.OFFSET_SAVER, scope), shadow.blurRadius);
            }
            // Tags 1 to 5 unwrap single-value wrappers to their raw value.
            case 1:
                return ((TextAlignment) it).value;
            case 2:
                return ((TextDirectionValue) it).value;
            case 3:
                return ((HyphenationValue) it).value;
            case 4:
                return ((FontStyleValue) it).value;
            case 5:
                return ((FontSynthesisValue) it).value;
            // An unspecified text unit is saved as the FALSE marker; any other unit becomes
            // [numeric value, saved unit kind].
            case 6: {
                SaveScope scope = (SaveScope) receiver;
                TextUnitValue unit = (TextUnitValue) it;
                if (unit != null && TextUnitValue.equal(unit.packed, TextUnitValue.UNSPECIFIED)) {
                    return Boolean.FALSE;
                }
                return ListUtils.listOf(TextUnitValue.valueOf(unit.packed), SaverRegistry.save(new TextUnitKind(TextUnitValue.kindOf(unit.packed)), SaverRegistry.UNIT_KIND_SAVER, scope));
            }
            // A clickable is saved as [tag, saved link styles].
            case 7: {
                SaveScope scope = (SaveScope) receiver;
                ClickableSpec clickable = (ClickableSpec) it;
                return ListUtils.listOf(clickable.tag, SaverRegistry.save(clickable.styles, SaverRegistry.STYLES_SAVER, scope));
            }
            // Exactly two packed unit kinds map to 0 and 1; any other kind is saved as FALSE.
            case 8: {
                long packed = ((TextUnitKind) it).packed;
                return TextUnitKind.equal(packed, 8589934592L) ? Integer.valueOf(0)
                        : TextUnitKind.equal(packed, 4294967296L) ? Integer.valueOf(1) : Boolean.FALSE;
            }
            // One packed sentinel value saves as FALSE. Otherwise x is taken from the high 32 bits
            // and y from the low 32 bits as float bits; 1.5f high and 2.0f low give [1.5, 2.0].
            case 9: {
                OffsetValue offset = (OffsetValue) it;
                if (offset != null && OffsetValue.equal(offset.packed, 9205357640488583168L)) {
                    return Boolean.FALSE;
                }
                return ListUtils.listOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packed >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (offset.packed & 0xffffffffL)))});
            }
            // The item is classified by instanceof into an annotation kind, saved with that kind's
            // saver, and returned as [kind, saved item, start, end, tag]. An item matching none of
            // the seven types throws UnsupportedOperationException.
            case 10: {
                SaveScope scope = (SaveScope) receiver;
                AnnotationRange range = (AnnotationRange) it;
                Object item = range.item;
                AnnotationKind kind;
                if (item instanceof ParagraphSpec) {
                    kind = AnnotationKind.Paragraph;
                } else if (item instanceof SpanSpec) {
                    kind = AnnotationKind.Span;
                } else if (item instanceof VerbatimSpec) {
                    kind = AnnotationKind.VerbatimTts;
                } else if (item instanceof UrlSpec) {
                    kind = AnnotationKind.Url;
                } else if (item instanceof LinkSpec) {
                    kind = AnnotationKind.Link;
                } else if (item instanceof ClickableSpec) {
                    kind = AnnotationKind.Clickable;
                } else {
                    if (!(item instanceof PlainStringSpec)) {
                        throw new UnsupportedOperationException();
                    }
                    kind = AnnotationKind.String;
                }
                Object saved;
                // Each ordinal case casts the item to the type matched above, so cases 0 to 6
                // depend on AnnotationKind declaring Paragraph through String in that order;
                // reordering the constants would mis-cast.
                switch (kind.ordinal()) {
                    case 0:
                        saved = SaverRegistry.save((ParagraphSpec) item, SaverRegistry.PARAGRAPH_SAVER, scope);
                        break;
                    case 1:
                        saved = SaverRegistry.save((SpanSpec) item, SaverRegistry.SPAN_SAVER, scope);
                        break;
                    case 2:
                        saved = SaverRegistry.save((VerbatimSpec) item, SaverRegistry.VERBATIM_SAVER, scope);
                        break;
                    case 3:
                        saved = SaverRegistry.save((UrlSpec) item, SaverRegistry.URL_SAVER, scope);
                        break;
                    case 4:
                        saved = SaverRegistry.save((LinkSpec) item, SaverRegistry.LINK_SAVER, scope);
                        break;
                    case 5:
                        saved = SaverRegistry.save((ClickableSpec) item, SaverRegistry.CLICKABLE_SAVER, scope);
                        break;
                    case 6:
                        saved = ((PlainStringSpec) item).text;
                        break;
                    default:
                        Errors.unreachable();
                        return null;
                }
                return ListUtils.listOf(kind, saved, range.start, range.end, range.tag);
            }
            // Each locale is saved in list order into a list presized to the input size.
            case 11: {
                SaveScope scope = (SaveScope) receiver;
                List locales = ((LocaleListSpec) it).locales;
                ArrayList list = new ArrayList<>(locales.size());
                int size = locales.size();
                for (int i = 0; i < size; i++) {
                    list.add(SaverRegistry.save((LocaleSpec) locales.get(i), SaverRegistry.LOCALE_SAVER, scope));
                }
                return list;
            }
            // A locale is stored as its IETF language tag string.
            case 12:
                return ((LocaleSpec) it).locale.toLanguageTag();
            // A line height style becomes [alignment, trim, mode], each wrapped and saved with its
            // own saver.
            case 13: {
                SaveScope scope = (SaveScope) receiver;
                LineHeightSpec lineHeight = (LineHeightSpec) it;
                return ListUtils.listOf(SaverRegistry.save(new LineAlignmentValue(lineHeight.alignment), SaverRegistry.LINE_ALIGNMENT_SAVER, scope), SaverRegistry.save(new LineTrimValue(lineHeight.trim), SaverRegistry.LINE_TRIM_SAVER, scope), SaverRegistry.save(new LineModeValue(lineHeight.mode), SaverRegistry.LINE_MODE_SAVER, scope));
            }
            // Tags 14 to 17 unwrap to the raw field.
            case 14:
                return ((LineAlignmentValue) it).value;
            case 15:
                return ((LineTrimValue) it).value;
            case 16:
                return ((LineModeValue) it).value;
            case 17:
                return ((VerbatimSpec) it).verbatim;
            // A paragraph is saved as a nine-element list in this fixed order, from alignment
            // through motion.
            case 18: {
                SaveScope scope = (SaveScope) receiver;
                ParagraphSpec paragraph = (ParagraphSpec) it;
                return ListUtils.listOf(
                        SaverRegistry.save(new TextAlignment(paragraph.alignment), SaverRegistry.ALIGNMENT_SAVER, scope),
                        SaverRegistry.save(new TextDirectionValue(paragraph.direction), SaverRegistry.DIRECTION_SAVER, scope),
                        SaverRegistry.save(new TextUnitValue(paragraph.lineHeight), SaverRegistry.TEXT_UNIT_SAVER, scope),
                        SaverRegistry.save(paragraph.indent, SaverRegistry.INDENT_SAVER, scope),
                        SaverRegistry.save(paragraph.platformStyle, Support.PLATFORM_STYLE_SAVER, scope),
                        SaverRegistry.save(paragraph.lineHeightStyle, SaverRegistry.LINE_HEIGHT_STYLE_SAVER, scope),
                        SaverRegistry.save(new LineBreakValue(paragraph.lineBreak), Support.LINE_BREAK_SAVER, scope),
                        SaverRegistry.save(new HyphenationValue(paragraph.hyphens), SaverRegistry.HYPHENATION_SAVER, scope),
                        SaverRegistry.save(paragraph.motion, Support.MOTION_SAVER, scope));
            }
            // A URL is saved as its string.
            case 19:
                return ((UrlSpec) it).url;
            // A span becomes a 14-element list. Color is read through the color source, and a
            // constant -1 fills the sixth slot.
            case 20: {
                SaveScope scope = (SaveScope) receiver;
                SpanSpec span = (SpanSpec) it;
                return ListUtils.listOf(
                        SaverRegistry.save(new ColorValue(span.colorSource.colorValue()), SaverRegistry.COLOR_SAVER, scope),
                        SaverRegistry.save(new TextUnitValue(span.fontSize), SaverRegistry.TEXT_UNIT_SAVER, scope),
                        SaverRegistry.save(span.fontWeight, SaverRegistry.FONT_WEIGHT_SAVER, scope),
                        SaverRegistry.save(span.fontStyle, SaverRegistry.FONT_STYLE_SAVER, scope),
                        SaverRegistry.save(span.fontSynthesis, SaverRegistry.FONT_SYNTHESIS_SAVER, scope),
                        -1,
                        span.featureSettings,
                        SaverRegistry.save(new TextUnitValue(span.letterSpacing), SaverRegistry.TEXT_UNIT_SAVER, scope),
                        SaverRegistry.save(span.baselineShift, SaverRegistry.BASELINE_SHIFT_SAVER, scope),
                        SaverRegistry.save(span.geometricTransform, SaverRegistry.TRANSFORM_SAVER, scope),
                        SaverRegistry.save(span.locales, SaverRegistry.LOCALE_LIST_SAVER, scope),
                        SaverRegistry.save(new ColorValue(span.background), SaverRegistry.COLOR_SAVER, scope),
                        SaverRegistry.save(span.decoration, SaverRegistry.DECORATION_SAVER, scope),
                        SaverRegistry.save(span.shadow, SaverRegistry.SHADOW_SAVER, scope));
            }
            // The four link styles (normal, focused, hovered, pressed) are each saved with the
            // span saver.
            case 21: {
                SaveScope scope = (SaveScope) receiver;
                LinkStyles styles = (LinkStyles) it;
                return ListUtils.listOf(SaverRegistry.save(styles.normal, SaverRegistry.SPAN_SAVER, scope), SaverRegistry.save(styles.focused, SaverRegistry.SPAN_SAVER, scope), SaverRegistry.save(styles.hovered, SaverRegistry.SPAN_SAVER, scope), SaverRegistry.save(styles.pressed, SaverRegistry.SPAN_SAVER, scope));
            }
            // A platform style is saved as [includePadding, saved support mode].
            case 22: {
                SaveScope scope = (SaveScope) receiver;
                PlatformStyleSpec style = (PlatformStyleSpec) it;
                return ListUtils.listOf(style.includePadding, SaverRegistry.save(new SupportMode(style.supportMode), Support.SUPPORT_MODE_SAVER, scope));
            }
            case 23:
                return ((SupportMode) it).value;
            case 24:
                return ((LineBreakValue) it).value;
            // Motion is saved as [saved linearity, subpixel flag].
            case 25: {
                SaveScope scope = (SaveScope) receiver;
                MotionSpec motion = (MotionSpec) it;
                return ListUtils.listOf(SaverRegistry.save(new LinearityValue(motion.linearity), Support.LINEARITY_SAVER, scope), motion.subpixelPositioning);
            }
            case 26:
                return ((LinearityValue) it).value;
            // Saves the current value read from the wrapped state.
            case 27:
                return ((SaveableState) it).state.read();
            // A null receiver is treated as an empty list before appending, so [a] with [b] gives
            // [a, b] and null with [b] gives [b].
            case 28: {
                List list = (List) receiver;
                List other = (List) it;
                return CollectionUtils.plus(list == null ? EmptyListValue.INSTANCE : list, other);
            }
            // A non-null receiver is copied into a new list with the other list appended; with a
            // null receiver the second list instance itself is returned.
            default: {
                List list = (List) receiver;
                List other = (List) it;
                if (list != null) {
                    ArrayList combined = new ArrayList<>(list);
                    combined.addAll(other);
                    other = combined;
                }
                return other;
            }
        }
    }
}
