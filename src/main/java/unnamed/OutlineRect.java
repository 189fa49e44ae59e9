/*
 * Immutable rectangle of float edges, built by ShapeUtils.buildOutline.
 */
package unnamed;

public record OutlineRect(float left, float top, float right, float bottom) {
}
