/*
 * Packed text unit. The low 32 bits hold float bits, which valueOf reads. kindOf keeps bits 32 to
 * 39 in place, unshifted, and equal compares raw bits.
 */
package unnamed;

public final class TextUnitValue {
    public static final long UNSPECIFIED = 0x7FC00000L;
    public final long packed;

    public TextUnitValue(long packed) {
        this.packed = packed;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static float valueOf(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long kindOf(long packed) {
        return packed & 0xFF_0000_0000L;
    }
}
