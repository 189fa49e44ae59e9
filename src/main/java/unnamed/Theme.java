/*
 * Holds the packed ACCENT and SURFACE colour longs.
 */
package unnamed;

public abstract class Theme {
    public static final long ACCENT = 0xFFFFB000_00000000L, SURFACE = 0xFF050A06_00000000L;
}
