/*
 * Emits one text node. A TextPolicy built from the text and the resolved style goes to
 * UiKit.startNode with the modifier, and composer.end(true) then closes that node.
 */
package unnamed;

public abstract class TextViews {
    // Zero and null take the style's; the text is one line.
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, ComposeContext composer, int changed, int changed1, int defaults) {
        UiKit.startNode(composer, new TextPolicy(text, new TextStyleSpec(fontSize != 0L ? fontSize : style.fontSize, color != 0L ? color : style.color, style.font)), modifier != null ? modifier : BaseModifier.INSTANCE);
        composer.end(true);
    }
}
