/*
 * A mutable record of an item tagged over a start-to-end range.
 */
package unnamed;

public final class AnnotationRange {
    public Object item;
    public int start;
    public int end;
    public String tag;
}
