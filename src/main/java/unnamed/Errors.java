/*
 * A helper that throws IllegalStateException whenever it is called.
 */
package unnamed;

public final class Errors {
    public static void unreachable() {
        throw new IllegalStateException();
    }
}
