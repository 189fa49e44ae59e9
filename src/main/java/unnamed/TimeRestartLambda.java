/*
 * Restart block for WeatherScreen.timeBlock. It reruns the call with the date-time, status,
 * weather and changed flags captured at construction, with changed or'd with 1, so a rerun uses
 * those captured values. It returns UnitValue.
 */
package unnamed;

import java.time.ZonedDateTime;

public final class TimeRestartLambda implements BinaryFunction {
    private final ZonedDateTime dateTime;
    private final String status;
    private final WeatherSnapshot weather;
    private final int changed;

    public TimeRestartLambda(ZonedDateTime dateTime, String status, WeatherSnapshot weather, int changed, byte tag) {
        this.dateTime = dateTime;
        this.status = status;
        this.weather = weather;
        this.changed = changed;
    }

    @Override
    public Object apply(Object c, Object force) {
        WeatherScreen.timeBlock(dateTime, status, weather, (ComposeContext) c, changed | 1);
        return UnitValue.INSTANCE;
    }
}
