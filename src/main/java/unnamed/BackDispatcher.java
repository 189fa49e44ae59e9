/*
 * Owns one BackRegistry, made with the dispatcher and returned on each call.
 */
package unnamed;

public final class BackDispatcher {
    private final BackRegistry registry = new BackRegistry();

    public BackRegistry getRegistry() {
        return registry;
    }
}
