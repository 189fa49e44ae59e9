/*
 * A registry entry that pairs an invoker with an enabled flag, seeded from the callback and
 * changeable later.
 */
package unnamed;

public final class BackHandlerEntry {
    final BackInvoker invoker;
    boolean enabled;

    public BackHandlerEntry(BackPressCallback callback, BackInvoker invoker) {
        this.invoker = invoker;
        enabled = callback.enabled;
    }

    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
    }
}
