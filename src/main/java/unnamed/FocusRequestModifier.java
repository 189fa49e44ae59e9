/*
 * A modifier that carries a FocusHandle.
 */
package unnamed;

public record FocusRequestModifier(FocusHandle handle) implements UiModifier {
}
