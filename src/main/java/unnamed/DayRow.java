/*
 * A forecast row that marks a day and carries its DayKey.
 */
package unnamed;

public final class DayRow extends ForecastRow {
    public final DayKey day;

    public DayRow(DayKey day) {
        this.day = day;
    }
}
