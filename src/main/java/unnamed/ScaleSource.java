/*
 * Supplies separate height and width scale factors as floats.
 */
package unnamed;

public interface ScaleSource {
    float getHeightScale();

    float getWidthScale();
}
