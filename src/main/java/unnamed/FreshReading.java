/*
 * Wraps one Integer reading, which may be null.
 */
package unnamed;

public final class FreshReading {
    public final Integer value;

    public FreshReading(Integer value) {
        this.value = value;
    }
}
