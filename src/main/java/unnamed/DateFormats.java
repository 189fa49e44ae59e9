/*
 * Shared formatters: one for 24-hour hours and minutes, and one for short weekday, day and month
 * in the US locale.
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class DateFormats {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("EEE dd MMM", Locale.US);
}
