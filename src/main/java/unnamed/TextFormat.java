/*
 * Concatenates before, the decimal value and after, e.g. ("x=", 5, "!") gives "x=5!".
 */
package unnamed;

public final class TextFormat {
    public static String join(String before, int value, String after) {
        return before + value + after;
    }
}
