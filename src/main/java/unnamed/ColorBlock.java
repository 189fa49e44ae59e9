/*
 * The ring count and packed colour that DrawOperation uses for its glow.
 */
package unnamed;

public record ColorBlock(int rings, long color) {
}
