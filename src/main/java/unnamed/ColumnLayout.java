/*
 * Builds a vertical ColumnPolicy from an arrangement and the horizontal alignment's bias.
 */
package unnamed;

public abstract class ColumnLayout {
    public static ColumnPolicy columnPolicy(Arrangement arrangement, HorizontalAlignment alignment, ComposeContext composer, int changed) {
        return new ColumnPolicy(arrangement, alignment.bias(), false);
    }
}
