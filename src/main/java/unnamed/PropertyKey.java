/*
 * Stateless key type; instances differ only by identity, as equals is not overridden.
 */
package unnamed;

public final class PropertyKey {
}
