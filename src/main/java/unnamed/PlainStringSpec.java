/*
 * Mutable holder of a single text string.
 */
package unnamed;

public final class PlainStringSpec {
    public String text;
}
