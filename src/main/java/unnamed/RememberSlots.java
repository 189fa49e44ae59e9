/*
 * Holds EMPTY, a single shared EmptyMarker in a static field.
 */
package unnamed;

public final class RememberSlots {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
