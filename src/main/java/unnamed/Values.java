/*
 * Static helpers. setOf builds an insertion-ordered set that drops duplicates. sp stores the float
 * bits of its value in the low 32 bits and sets bit 32.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Values {
    public static <T> Set<T> setOf(T[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    public static long sp(int value) {
        return 0x1_0000_0000L | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}
