/*
 * Immutable wrapper of a nullable Integer value.
 */
package unnamed;

public final class StaleReading {
    public final Integer value;

    public StaleReading(Integer value) {
        this.value = value;
    }
}
