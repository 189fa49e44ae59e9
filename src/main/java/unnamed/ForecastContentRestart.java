/*
 * A recomposition block that holds the arguments forecastContent needs, so a restart can call it
 * again with the same values.
 */
package unnamed;

import java.util.List;

public final class ForecastContentRestart implements BinaryFunction {
    private final List hours;
    private final ForecastState state;
    private final Callback onBack;
    private final Callback onClose;
    private final WeatherSnapshot weather;
    private final boolean alternate;
    private final int changed;

    /**
     * Captures every parameter forecastContent takes, including the caller's changed flags.
     */
    public ForecastContentRestart(List hours, ForecastState state, Callback onBack, Callback onClose, WeatherSnapshot weather, boolean alternate, int changed) {
        this.hours = hours;
        this.state = state;
        this.onBack = onBack;
        this.onClose = onClose;
        this.weather = weather;
        this.alternate = alternate;
        this.changed = changed;
    }

    @Override
    public Object apply(Object c, Object force) {
        // ORs 1 into the stored changed mask on every replay, whatever force is; c must be a
        // ComposeContext.
        WeatherScreen.forecastContent(hours, state, onBack, onClose, weather, alternate, (ComposeContext) c, changed | 1);
        return UnitValue.INSTANCE;
    }
}
