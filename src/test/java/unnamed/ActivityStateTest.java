/*
 * Robolectric tests of MainActivity's state plumbing. They cover back navigation, replacement of
 * the reload job, cancellation of the scope on destroy, reader notification on state writes, and
 * awaitValue collecting only one value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmeria.dotmatrixtv.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityStateTest {
    @Test
    public void backFromWeatherGoesHomeAndKeepsRunning() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setScreen(Screen.WEATHER);
        // Idling lets the pending main-thread work from setScreen run before back is pressed.
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(Screen.HOME, activity.screenState.getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondReloadCancelsFirst() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.reload();
        // The first task is kept so its job can be checked after a second reload has replaced it.
        final LaunchedTask first = activity.reloadJob;
        activity.reload();
        assertTrue(first.job.isCancelled());
        assertTrue(activity.reloadJob.job.isActive());
    }

    @Test
    public void destroyCancelsActivityScope() {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        assertFalse(CoroutineScopeKt.isActive(ComposeUtils.scopeOf(controller.get())));
    }

    @Test
    public void onlyChangingWriteRunsReaders() {
        final int[] runs = {0};
        final StateCell cell = ComposeUtils.stateOf("a");
        // A reader set during getValue is tied to the cell. It is cleared at once so the writes
        // below do not register it again.
        ObservableState.reader = () -> runs[0]++;
        cell.getValue();
        ObservableState.reader = null;
        // Writing the value the cell already holds runs no reader, while a different value runs it
        // once.
        cell.setValue("a");
        assertEquals(0, runs[0]);
        cell.setValue("b");
        assertEquals(1, runs[0]);
    }

    @Test
    public void awaitValueTakesFirstAndStopsFlow() throws InterruptedException {
        final int[] emitted = {0};
        final Flow<Integer> flow = FlowKt.onEach(FlowKt.flowOf(1, 2, 3), (value, c) -> {
            emitted[0]++;
            return Unit.INSTANCE;
        });
        // runBlocking calls the suspending awaitValue from Java and passes the coroutine's
        // continuation through.
        final Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowSinkKt.awaitValue(flow, (Continuation) c));
        assertEquals(1, first);
        // A single onEach call shows that collection stopped after the first value, before 2 and 3
        // were emitted.
        assertEquals(1, emitted[0]);
    }
}
