/*
 * Empty base type for forecast list rows; HourRow extends it.
 */
package unnamed;

public abstract class ForecastRow {
}
