/*
 * Holds the forecast's selected hour index in an IntState that starts at 0.
 */
package unnamed;

public final class ForecastState {
    public final IntState selection = new IntState(0);
}
