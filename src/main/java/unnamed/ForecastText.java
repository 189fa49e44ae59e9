/*
 * Text and index helpers over a list of HourForecast. They give the label and header title for an
 * index, with fallbacks past the end. rowOf places an hour among rows where a day row comes before
 * each day's hours.
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public final class ForecastText {
    private static final DateTimeFormatter TITLE = DateTimeFormatter.ofPattern("EEEE MM/dd", Locale.US);

    public static DayKey dayOf(HourForecast hour) {
        return hour.day;
    }

    public static DayKey dayAt(List hours, int index) {
        return ((HourForecast) hours.get(index)).day;
    }

    public static String selectionLabel(int index, List hours) {
        return index < hours.size() ? ((HourForecast) hours.get(index)).label() : "";
    }

    public static String headerTitle(int index, List hours) {
        return index < hours.size() ? TITLE.format(((HourForecast) hours.get(index)).time).toUpperCase(Locale.US) : "FORECAST";
    }

    /**
     * An hour's list row: its index plus the day rows up to its own.
     */
    public static int rowOf(int hour, List hours) {
        int row = hour;
        for (int i = 0; i <= hour; i++) {
            // Days compare by reference, and i == 0 short-circuits the read of index -1. Days A,
            // A, B give hour 2 the row 2 + 2 = 4.
            if (i == 0 || dayAt(hours, i) != dayAt(hours, i - 1)) {
                row++;
            }
        }
        return row;
    }
}
