/*
 * Reruns one WeatherScreen.forecastLayout call. The constructor captures its arguments, and apply
 * casts its first argument to the composer and ignores the second. It then calls forecastLayout
 * with the captured values and the flags with bit 0 set, and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ForecastRestartLambda implements BinaryFunction {
    private final List hours;
    private final ForecastState state;
    private final Callback onBack;
    private final Callback onClose;
    private final WeatherSnapshot weather;
    private final int changed;

    /**
     * The tag is accepted but not stored.
     */
    public ForecastRestartLambda(List hours, ForecastState state, Callback onBack, Callback onClose, WeatherSnapshot weather, int changed, byte tag) {
        this.hours = hours;
        this.state = state;
        this.onBack = onBack;
        this.onClose = onClose;
        this.weather = weather;
        this.changed = changed;
    }

    @Override
    public Object apply(Object c, Object force) {
        WeatherScreen.forecastLayout(hours, state, onBack, onClose, weather, (ComposeContext) c, changed | 1);
        return UnitValue.INSTANCE;
    }
}
