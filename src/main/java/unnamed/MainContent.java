/*
 * Composes MainActivity's screen. It shows the forecast when the screen is WEATHER and a snapshot
 * exists; otherwise it shows the time block above one page of entry tiles. The cells it reads
 * during composition, including BadgeStore.revision, tie recomposition to them. Keys on the home
 * page go to onKey, which moves pageController's selection or puts the selected entry in
 * pendingRequest for MainActivityWatcher to open.
 */
package unnamed;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;
import static unnamed.FillAndPaddingModifiers.paddingAll;
import static unnamed.LayoutDefaults.*;

import android.view.KeyEvent;

import com.garmeria.dotmatrixtv.MainActivity;

import java.util.List;
import java.util.Set;

public final class MainContent implements BinaryFunction {
    private final MainActivity activity;
    private final StateCell weather;
    private final Callback close;
    /**
     * Built once, so each composition passes the same key callback.
     */
    private final Callback keys = this::onKey;
    /**
     * Built once and reused on whichever tile is selected.
     */
    private final UiModifier glowAndFrame = new CachedDrawModifier(new ShapeDrawer(Theme.ACCENT, (byte) 0))
            .then(new DrawModifier(new ShapeDrawer(Theme.ACCENT, (byte) 2)));

    public MainContent(MainActivity activity, byte tag) {
        this.activity = activity;
        weather = ServiceLocator.getInstance(activity).weather;
        // Serves as both back and close for the forecast, returning to HOME.
        close = arg -> {
            activity.setScreen(Screen.HOME);
            return UnitValue.INSTANCE;
        };
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        ComposeContext c = (ComposeContext) composer;
        WeatherSnapshot snapshot = (WeatherSnapshot) weather.getValue();
        if (activity.screenState.getValue() == Screen.WEATHER && snapshot != null) {
            // Groups 1 and 2 keep the two branches apart; the end(false) at the bottom closes
            // either one.
            c.startReplaceGroup(1);
            WeatherScreen.forecastContent(snapshot.hours, (ForecastState) UiKit.remember(c, ForecastState::new), close, close, snapshot,
                    activity.getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT, c, 0);
        } else {
            c.startReplaceGroup(2);
            Object message = activity.statusMessage.getValue();
            List<?> entries = (List<?>) activity.pageController.entries.getValue();
            int selected = activity.pageController.selected.getIntValue();
            Set<?> pinned = (Set<?>) activity.pinnedPackages.getValue();
            // Read so that a badge change composes the tiles again.
            BadgeStore.revision.getInt();
            UiKit.startNode(c, BoxLayout.boxPolicy(BOX_ALIGNMENT, false), Effects.onKey(Effects.focusable(
                    ForecastViews.surface(Theme.SURFACE, FillAndPaddingModifiers.fillBoth).then(paddingAll(48)), true, 0), keys));
            // LOADING shows only while busy with no status message; otherwise the message is
            // shown, which may be null.
            WeatherScreen.timeBlock(ScreenSupport.rememberNow(c), message == null && Boolean.TRUE.equals(activity.isBusy.getValue())
                    ? "LOADING" : (String) message, snapshot, c, 0);
            // The row centres its tiles vertically and is placed by GUIDE_ALIGNMENT.
            UiKit.startNode(c, RowLayout.rowPolicy(LayoutKit.ROW_START, CENTER_VERTICAL, c, 48), SCOPE.align(GUIDE_ALIGNMENT));
            // Rounds the selection down to a multiple of PAGE_SIZE, so the page holding it is
            // shown.
            int first = selected - selected % PageController.PAGE_SIZE;
            // A page's tiles share the row (the window less the 48 dp padding), each 200 dp at most.
            float width = Math.min(200, (activity.getResources().getConfiguration().screenWidthDp - 96) / (float) PageController.PAGE_SIZE - 16);
            // The last page stops at entries.size() and may hold fewer tiles.
            for (int i = first; i < Math.min(first + PageController.PAGE_SIZE, entries.size()); i++) {
                Object entry = entries.get(i);
                Object pkg = entry instanceof LauncherActivity ? ((LauncherActivity) entry).getPackageName() : "";
                UiModifier tile = paddingAll(8).then(new SizeModifier(width, 110));
                // The layer clips the tile, so that a label wider than a narrow tile is not drawn over the next.
                UiKit.startNode(c, BoxLayout.boxPolicy(BOX_ALIGNMENT, false), LayoutKit.observe((i == selected ? tile.then(glowAndFrame) : tile).then(paddingAll(14)), layer -> null));
                // "^": pinned, "*": added since last opened.
                TextViews.text(labelOf(entry) + (pinned.contains(pkg) ? " ^" : "") + (BadgeStore.packages.contains(pkg) ? " *" : ""),
                        null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TerminalStyle.textStyle(Values.sp(18),
                        i == selected ? Theme.ACCENT : TerminalStyle.PHOSPHOR), c, 0, 0, 131070);
                c.end(true);
            }
            // These close the row and the outer box.
            c.end(true);
            c.end(true);
        }
        c.end(false);
        return UnitValue.INSTANCE;
    }

    /**
     * Matches MainActivityWatcher.open: an app's label, an input's name, WEATHER for the footer,
     * and SETTINGS for anything else.
     */
    static String labelOf(Object entry) {
        return entry instanceof LauncherActivity ? ((LauncherActivity) entry).getLabel()
                : entry instanceof InputEntry ? ((InputEntry) entry).name() : entry == FooterEntry.INSTANCE ? "WEATHER" : "SETTINGS";
    }

    // LEFT and RIGHT move the selection, OK requests the selected entry; both act on the press.
    private Object onKey(Object e) {
        KeyEvent event = (KeyEvent) e;
        int code = event.getKeyCode();
        int move = code == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : code == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        boolean ok = WeatherScreen.DEFAULT_SET.contains(new KeyCode((long) code << 32));
        // Only ACTION_DOWN acts; move(0) also runs for other keys.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ok) {
                // MainActivityWatcher opens it and then resets pendingRequest to null.
                activity.pendingRequest.setValue(activity.pageController.selectedEntry());
            }
            activity.pageController.move(move);
        }
        // True for handled keys on both down and up, so HostView stops there; other keys return
        // false and reach outer nodes.
        return ok || move != 0;
    }
}
