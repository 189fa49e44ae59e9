/*
 * Stateless singleton: the private constructor leaves INSTANCE as its one object.
 */
package unnamed;

public final class NoReading {
    public static final NoReading INSTANCE = new NoReading();

    private NoReading() {
    }
}
