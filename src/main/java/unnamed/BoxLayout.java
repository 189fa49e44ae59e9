/*
 * Builds a BoxPolicy from an alignment and the min-propagation flag.
 */
package unnamed;

public abstract class BoxLayout {
    public static BoxPolicy boxPolicy(BoxAlignment alignment, boolean propagateMin) {
        return new BoxPolicy(alignment, propagateMin);
    }
}
