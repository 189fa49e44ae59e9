/*
 * Exposes an enabled flag together with a current state value.
 */
package unnamed;

public interface StateSource {
    boolean isEnabled();
    StateValue getState();
}
