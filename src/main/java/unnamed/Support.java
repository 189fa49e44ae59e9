/*
 * Holds five more ValueEncoder savers, with tags 22 to 26 after SaverRegistry's 0 to 21. Also
 * holds the null-safe equality that StateCell uses.
 */
package unnamed;

import java.util.Objects;

public final class Support {
    public static final BinaryFunction PLATFORM_STYLE_SAVER = SaverRegistry.tag(22),
            SUPPORT_MODE_SAVER = SaverRegistry.tag(23), LINE_BREAK_SAVER = SaverRegistry.tag(24),
            MOTION_SAVER = SaverRegistry.tag(25), LINEARITY_SAVER = SaverRegistry.tag(26);

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
