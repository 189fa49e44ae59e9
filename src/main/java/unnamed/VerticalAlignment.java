/*
 * Immutable record holding the single float bias used for vertical placement.
 */
package unnamed;

public record VerticalAlignment(float bias) {
}
