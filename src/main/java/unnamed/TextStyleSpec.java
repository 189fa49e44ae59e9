/*
 * Immutable text style: packed font size, packed colour and font.
 */
package unnamed;

public final class TextStyleSpec {
    public final long fontSize, color;
    final FontSpec font;

    TextStyleSpec(long fontSize, long color, FontSpec font) {
        this.fontSize = fontSize;
        this.color = color;
        this.font = font;
    }
}
