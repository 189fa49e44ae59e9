/*
 * Immutable result of one weather fetch: the position, zone id, current temperature, observation
 * time in epoch milliseconds and the hourly list. WeatherClient fills it with Fahrenheit degrees
 * rounded to integers and with HourForecast entries.
 */
package unnamed;

import java.util.List;

public final class WeatherSnapshot {
    public final Double latitude;
    public final Double longitude;
    public final String timeZone;
    public final Integer temperature;
    public final Long observedAt;
    public final List hours;

    public WeatherSnapshot(Double latitude, Double longitude, String timeZone, Integer temperature, Long observedAt, List hours) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
        this.temperature = temperature;
        this.observedAt = observedAt;
        this.hours = hours;
    }
}
