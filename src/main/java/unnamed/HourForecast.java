/*
 * One forecast hour: its time, a whole-degree temperature and its DayKey. label joins the time,
 * formatted by DateFormats.TIME, with the temperature, so 72 ends the label with " 72°F".
 */
package unnamed;

import java.time.LocalDateTime;

public final class HourForecast {
    public final LocalDateTime time;
    public final int temperature;
    public final DayKey day;

    public HourForecast(LocalDateTime time, int temperature, DayKey day) {
        this.time = time;
        this.temperature = temperature;
        this.day = day;
    }

    public String label() {
        return DateFormats.TIME.format(time) + " " + temperature + "\u00b0F";
    }
}
