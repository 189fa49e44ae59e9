/*
 * Sets the host's focused node right away, or only marks requested when no host is set.
 */
package unnamed;

public final class FocusHandle {
    HostView host;
    UiNode node;
    boolean requested;

    public void requestFocus() {
        if (host != null) {
            host.focused = node;
        }
        else {
            requested = true;
        }
    }
}
