/*
 * Marker interface; it declares nothing.
 */
package unnamed;

public interface LayoutResultProvider {
}
