/*
 * Mutable paragraph settings; lineHeight starts as TextUnitValue.UNSPECIFIED, and the other fields
 * start at zero or null.
 */
package unnamed;

public final class ParagraphSpec {
    public int alignment;
    public int direction;
    public long lineHeight = TextUnitValue.UNSPECIFIED;
    public TextUnitValue indent;
    public PlatformStyleSpec platformStyle;
    public LineHeightSpec lineHeightStyle;
    public int lineBreak;
    public int hyphens;
    public MotionSpec motion;
}
