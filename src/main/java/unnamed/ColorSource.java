/*
 * Supplies a colour packed into a long.
 */
package unnamed;

public interface ColorSource {
    long colorValue();
}
