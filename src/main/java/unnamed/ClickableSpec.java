/*
 * A mutable holder that pairs a tag with link styles.
 */
package unnamed;

public final class ClickableSpec {
    public String tag;
    public LinkStyles styles;
}
