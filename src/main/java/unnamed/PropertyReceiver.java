/*
 * Callback that receives a value for a PropertyKey.
 */
package unnamed;

public interface PropertyReceiver {
    void set(PropertyKey key, Object value);
}
