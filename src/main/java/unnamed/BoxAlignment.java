/*
 * A horizontal and vertical bias that can also serve as a child modifier.
 */
package unnamed;

public record BoxAlignment(float horizontal, float vertical) implements UiModifier {
}
