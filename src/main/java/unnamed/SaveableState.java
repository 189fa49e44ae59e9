/*
 * Mutable holder of one StateReader.
 */
package unnamed;

public final class SaveableState {
    public StateReader state;
}
