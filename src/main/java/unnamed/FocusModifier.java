/*
 * A modifier that carries whether its node can take focus.
 */
package unnamed;

public record FocusModifier(boolean enabled) implements UiModifier {
}
