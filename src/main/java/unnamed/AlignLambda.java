/*
 * A record that pairs a VerticalAlignment with a byte tag.
 */
package unnamed;

public record AlignLambda(VerticalAlignment alignment, byte tag) {
}
