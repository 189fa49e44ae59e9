/*
 * Clamps into min..max: below min gives min, above max gives max. If min exceeds max, min wins.
 */
package unnamed;

public final class MathUtil {
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
