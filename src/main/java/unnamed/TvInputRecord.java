/*
 * Immutable record that pairs an input's id and name with a hidden flag.
 */
package unnamed;

public record TvInputRecord(String id, String name, boolean hidden) {
}
