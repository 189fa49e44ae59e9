/*
 * Wraps a packed long; equal compares two packed values bit for bit.
 */
package unnamed;

public final class TextUnitKind {
    public final long packed;

    public TextUnitKind(long packed) {
        this.packed = packed;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
