/*
 * Mutable holder of an includePadding flag and an int supportMode, kept in ParagraphSpec.
 */
package unnamed;

public final class PlatformStyleSpec {
    public boolean includePadding;
    public int supportMode;
}
