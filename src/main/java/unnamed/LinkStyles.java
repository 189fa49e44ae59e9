/*
 * Span styles for a link when normal, focused, hovered and pressed.
 */
package unnamed;

public final class LinkStyles {
    public SpanSpec normal;
    public SpanSpec focused;
    public SpanSpec hovered;
    public SpanSpec pressed;
}
