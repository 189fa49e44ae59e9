/*
 * Runs Robolectric tests of the weather feature, pointing the settings keys geo_url and
 * forecast_url either at a local WeatherStubServer or at an unreachable port. One test calls
 * WeatherClient.fetch through runBlocking and checks how ForecastText.dayOf groups the returned
 * hours. The other starts MainActivity, pushes hand-built snapshots into the ServiceLocator's
 * weather value and then searches the ComposeHostView's UiNode tree for rendered text. After each
 * snapshot or key press, frames advances the main looper so the screen recomposes before it is
 * searched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.view.ViewGroup;
import com.garmeria.dotmatrixtv.MainActivity;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public final class WeatherForecastTest {
    private static final DayKey TUE = new DayKey(LocalDate.of(2024, 12, 17));
    private static final DayKey WED = new DayKey(TUE.date.plusDays(1));
    /**
     * Four hours that cross midnight: 21, 22 and 23 on TUE, then 0 on WED.
     */
    private static final List HOURS = List.of(hour(TUE, 21), hour(TUE, 22), hour(TUE, 23), hour(WED, 0));

    private static HourForecast hour(DayKey day, int hour) {
        // The second argument is 60 plus the hour, so 21:00 gives 81.
        return new HourForecast(day.date.atTime(hour, 0), 60 + hour, day);
    }

    private static void settings(String geoUrl, String forecastUrl) {
        // commit writes synchronously, so the URLs are stored before the client or the activity
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("geo_url", geoUrl).putString("forecast_url", forecastUrl).commit();
    }

    @Test
    public void fetchFromTheStandInGroupsHoursByDay() throws Exception {
        final WeatherStubServer stub = new WeatherStubServer();
        try {
            settings(stub.geoUrl, stub.forecastUrl);
            final SettingsStore store = ServiceLocator.getInstance(RuntimeEnvironment.getApplication()).store;
            // runBlocking lets Java call the suspending fetch, passing the continuation c through.
            final WeatherSnapshot weather = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> WeatherClient.INSTANCE.fetch(store, c));
            final HashSet<Object> days = new HashSet<>();
            HourForecast last = null;
            for (Object next : weather.hours) {
                final HourForecast hour = (HourForecast) next;
                if (last != null) {
                    // The identity check requires dayOf to return the same object for two hours
                    // exactly when they fall on the same date.
                    assertEquals(hour.time.toLocalDate().equals(last.time.toLocalDate()), ForecastText.dayOf(hour) == ForecastText.dayOf(last));
                }
                days.add(ForecastText.dayOf(hour));
                last = hour;
            }
            assertEquals(2, days.size());
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            stub.server.stop(0);
        }
    }

    @Test
    public void timeBlockByAgeThenForecastKeys() {
        // The activity's own refresh fails, leaving the snapshots set here alone.
        settings("http://localhost:1/", "http://localhost:1/");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content view is the host whose root tree find walks.
        final ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final long now = System.currentTimeMillis();
        show(activity, now);
        // The same reading of 72 is drawn in PHOSPHOR when fresh and in STROKE when an hour old,
        // and at five hours old the placeholder --°F replaces it.
        assertEquals(TerminalStyle.PHOSPHOR, find(host.root, "72\u00b0F").style.color);
        show(activity, now - 3600000L);
        assertEquals(TerminalStyle.STROKE, find(host.root, "72\u00b0F").style.color);
        show(activity, now - 5 * 3600000L);
        assertNotNull(find(host.root, "--\u00b0F"));

        activity.setScreen(Screen.WEATHER);
        frames();
        // The release of the OK pressed on the home screen does not close the forecast.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        // The selected row is prefixed with "> ". After DOWN it shows hour index 1, and after
        // RIGHT it shows index 3.
        assertNotNull(find(host.root, "> " + ForecastText.selectionLabel(1, HOURS)));
        press(host, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNotNull(find(host.root, "> " + ForecastText.selectionLabel(3, HOURS)));
        press(host, KeyEvent.KEYCODE_BACK);
        assertEquals(Screen.HOME, activity.screenState.getValue());
    }

    private static void show(MainActivity activity, long observedAt) {
        // Every field except observedAt is fixed, so the three calls differ only in the age of the
        // reading.
        ServiceLocator.getInstance(activity).weather.setValue(new WeatherSnapshot(40.7, -74.0, "UTC", 72, observedAt, HOURS));
        frames();
    }

    private static void press(ComposeHostView host, int code) {
        // A full down and up pair is sent, unlike the lone release above, which the forecast
        // screen ignores.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames();
    }

    private static void frames() {
        // Ten 16 ms steps advance the main looper by 160 ms, letting the frame callbacks and
        // recomposition run.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static TextPolicy find(UiNode node, String text) {
        // The search is depth-first in pre-order and needs an exact text match. It returns the
        // first matching node, or null when none matches.
        if (node.policy instanceof TextPolicy && ((TextPolicy) node.policy).text.equals(text)) {
            return (TextPolicy) node.policy;
        }
        for (UiNode child : node.children) {
            final TextPolicy found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
