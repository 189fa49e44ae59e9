/*
 * An immutable pair of a key and a value of any type.
 */
package unnamed;

public final class EntryPair {
    public final Object key;
    public final Object value;

    public EntryPair(final Object key, final Object value) {
        this.key = key;
        this.value = value;
    }
}
