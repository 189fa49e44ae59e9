/*
 * A horizontal bias, -1 for start, as LayoutDefaults uses it.
 */
package unnamed;

public record HorizontalAlignment(float bias) {
}
