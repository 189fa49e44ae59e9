/*
 * List row for one hour, carrying the hour's index in the hour list.
 */
package unnamed;

public final class HourRow extends ForecastRow {
    public final HourForecast hour;
    public final int index;

    public HourRow(HourForecast hour, int index) {
        this.hour = hour;
        this.index = index;
    }
}
