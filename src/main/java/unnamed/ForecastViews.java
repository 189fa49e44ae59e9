/*
 * Builds the portrait forecast screen from a list of hours and a ForecastState. alternateLayout
 * gets its state objects through UiKit.remember and launches its effects. It then lays out a
 * padded column holding the time block, a header titled from the clamped selection, and the
 * forecast list. One ForecastKeyHandler on the column gets the hours, the selection, the scroll
 * and animation state, and both callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ForecastViews {
    /**
     * Appends a DrawModifier that fills the node with color; HostView.drawNode runs draw modifiers
     * in chain order.
     */
    public static UiModifier surface(long color, UiModifier modifier) {
        return modifier.then(new DrawModifier(scope -> {
            ((CanvasScope) scope).fill(color);
            return null;
        }));
    }

    /**
     * Portrait: the time block, the header and the list, one under the other, keyed as forecastLayout. Its reads
     * restart forecastContent.
     */
    public static void alternateLayout(List hours, ForecastState state, Callback onBack, Callback onClose, WeatherSnapshot weather, ComposeContext c, int changed) {
        final PressTracker tracker = (PressTracker) UiKit.remember(c, PressTracker::new);
        final TaskScope tasks = (TaskScope) UiKit.remember(c, () -> Effects.rememberScope(c));
        final ScrollController scroll = (ScrollController) UiKit.remember(c, ScrollController::new);
        final AnimatedFloat offset = (AnimatedFloat) UiKit.remember(c, () -> new AnimatedFloat(0f));
        final AnimatedFloat pulse = (AnimatedFloat) UiKit.remember(c, () -> new AnimatedFloat(0f));
        final IntState pendingHour = (IntState) UiKit.remember(c, () -> new IntState(0));
        final FocusHandle focus = (FocusHandle) UiKit.remember(c, FocusHandle::new);
        final int size = hours.size();
        Effects.launch(new FloatStateEffect(pulse, null, (byte) 1), c, pulse);
        Effects.launch(new FocusRequestEffect(focus, null, (byte) 1), c, focus);
        Effects.launch(new SelectionSyncEffect(state, size, pendingHour, null), c, size);
        // Clamped until SelectionSyncEffect has run for a new count.
        final int selected = Math.max(0, Math.min(state.selection.getIntValue(), size - 1));
        final UiModifier root = Effects.focusable(ScreenSupport.focusRequester(surface(Theme.SURFACE, FillAndPaddingModifiers.fillBoth), focus), false, 3);
        UiKit.startNode(c, ColumnLayout.columnPolicy(new SpacedArrangement(16f, new AlignmentSupport((byte) 0)), LayoutDefaults.COLUMN_ALIGNMENT, c, 54),
                Effects.onKey(root, new ForecastKeyHandler(size, hours, state, tracker, tasks, offset, onBack, onClose, scroll, pendingHour)).then(FillAndPaddingModifiers.paddingAll(24f)));
        UiKit.startNode(c, BoxLayout.boxPolicy(LayoutDefaults.BOX_ALIGNMENT, false), FillAndPaddingModifiers.fillWidth);
        WeatherScreen.timeBlock(ScreenSupport.rememberNow(c), StatusLine.rememberText(c), weather, c, 0);
        // Closes the box opened for the time block; the header and list follow in the column.
        c.end(true);
        WeatherScreen.header(ForecastText.headerTitle(selected, hours), c, 0);
        final ArrayList rows = new ArrayList();
        // A DayRow goes before each day's first hour, using the same reference test as
        // ForecastText.rowOf. This makes rowOf(selected) the index of the selected HourRow in
        // rows.
        for (int i = 0; i < size; i++) {
            if (i == 0 || ForecastText.dayAt(hours, i) != ForecastText.dayAt(hours, i - 1)) {
                rows.add(new DayRow(ForecastText.dayAt(hours, i)));
            }
            rows.add(new HourRow((HourForecast) hours.get(i), i));
        }
        UiKit.forecastList(rows, ForecastText.rowOf(selected, hours), ForecastText.selectionLabel(selected, hours), new FloatStateCallback(pulse, (byte) 2), BaseModifier.INSTANCE, new FloatStateAction(offset, (byte) 3), c, 0);
        // Closes the column opened for the whole screen.
        c.end(true);
    }
}
