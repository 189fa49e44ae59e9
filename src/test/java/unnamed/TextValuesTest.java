/*
 * Checks that SaverRegistry turns a span and an annotation range into lists, with nested savers
 * producing nested lists, and that ComposingTextEdit rewrites a TextEditBuffer. All saves share
 * one scope, and both edit tests use check, which expects the new composition at 7..10.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class TextValuesTest {
    private final SaveScope scope = new SaveScope() {
    };

    @Test
    public void spanSavesFourteenEntriesThroughNestedSavers() {
        final SpanSpec span = new SpanSpec();
        span.colorSource = new ColorValue(0xFF112233L << 32);
        // The high word is 1 and the low word holds the raw bits of 12f, so the save at index 1
        // splits them back into [12f, 1].
        span.fontSize = 0x1_0000_0000L | Float.floatToRawIntBits(12f);
        span.fontWeight = 700;
        span.locales = new LocaleListSpec();
        span.locales.locales = Arrays.asList(new LocaleSpec());
        ((LocaleSpec) span.locales.locales.get(0)).locale = Locale.US;
        span.shadow = new ShadowSpec();
        span.shadow.color = 0xFF000000L << 32;
        span.shadow.offset = 0x3F800000_40000000L;
        span.shadow.blurRadius = 3f;
        final List saved = (List) SaverRegistry.save(span, SaverRegistry.SPAN_SAVER, scope);
        // Only indices 0, 1, 2, 3, 5, 7, 10 and 13 are asserted.
        assertEquals(14, saved.size());
        assertEquals(0xFF112233L << 32, saved.get(0));
        assertEquals(Arrays.asList(12f, 1), saved.get(1));
        assertEquals(700, saved.get(2));
        assertEquals(Boolean.FALSE, saved.get(3));
        assertEquals(-1, saved.get(5));
        assertEquals(Boolean.FALSE, saved.get(7));
        // The locale list saves as a list of language tags, so Locale.US gives en-US.
        assertEquals(Arrays.asList("en-US"), saved.get(10));
        // The shadow saves as its own nested list, and its offset splits into the upper word
        // 0x3F800000 (1f) and the lower word 0x40000000 (2f).
        assertEquals(Arrays.asList(0xFF000000L << 32, Arrays.asList(1f, 2f), 3f), saved.get(13));
    }

    @Test
    public void rangeSavesKindItemStartEndTag() {
        final UrlSpec url = new UrlSpec();
        url.url = "https://example.com/";
        final AnnotationRange range = new AnnotationRange();
        range.item = url;
        range.start = 2;
        range.end = 9;
        range.tag = "link";
        // The range flattens to the kind, which is Url for a UrlSpec item, then the item's url,
        // start, end and tag.
        assertEquals(Arrays.asList(AnnotationKind.Url, "https://example.com/", 2, 9, "link"),
                SaverRegistry.save(range, SaverRegistry.RANGE_SAVER, scope));
    }

    @Test
    public void composingReplacesSelectionAndPositionOneEndsAfterIt() {
        // Selection 7..9 covers xy and there is no composition, so abc replaces xy and becomes
        // composition 7..10, and position 1 puts the cursor at its end, 10.
        final TextEditBuffer buffer = new TextEditBuffer("1234567xy", 7, 9);
        new ComposingTextEdit("abc", 1).applyTo(buffer);
        check(buffer, "1234567abc", 10);
    }

    @Test
    public void composingReplacesCompositionAndPositionZeroGoesToItsStart() {
        // The composition 7..9 (xy) is replaced rather than the cursor at 10, the ! stays, and
        // position 0 puts the cursor at 7.
        final TextEditBuffer buffer = new TextEditBuffer("1234567xy!", 10, 10);
        buffer.setComposition(7, 9);
        new ComposingTextEdit("abc", 0).applyTo(buffer);
        check(buffer, "1234567abc!", 7);
    }

    private static void check(TextEditBuffer buffer, String text, int cursor) {
        assertEquals(text, buffer.text.toString());
        assertEquals(Arrays.asList(7, 10, cursor, cursor), Arrays.asList(buffer.compositionStart,
                buffer.compositionEnd, buffer.selectionStart, buffer.selectionEnd));
    }
}
