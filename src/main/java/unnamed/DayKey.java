/*
 * Holds a LocalDate; with no equals override, instances compare by identity.
 */
package unnamed;

import java.time.LocalDate;

public final class DayKey {
    public final LocalDate date;

    public DayKey(LocalDate date) {
        this.date = date;
    }
}
