/*
 * Modifier with a key callback; HostView.key treats a Boolean.TRUE result as consumed.
 */
package unnamed;

public record KeyModifier(Callback callback) implements UiModifier {
}
