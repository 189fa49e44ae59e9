/*
 * Activity base that mirrors Android lifecycle callbacks into a LifecycleTracker. It owns a
 * main-thread coroutine scope that is cancelled on destroy. Back presses go through a lazily built
 * BackDispatcher before the platform default.
 */
package unnamed;

import static unnamed.LifecycleStage.*;

import android.app.Activity;
import android.os.Bundle;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseActivity extends Activity {
    private BackDispatcher back;
    /**
     * The dispatcher is built on the first getValue, and every later call returns that same one.
     */
    public final ValueProvider backDispatcherHolder = () -> back == null ? back = new BackDispatcher() : back;
    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    /**
     * MainScope runs on the main dispatcher under a supervisor job.
     */
    final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        lifecycleTracker.moveTo(CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleTracker.moveTo(STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.moveTo(RESUMED);
    }

    @Override
    protected void onPause() {
        // On the way down the stage moves before super, mirroring the way up, where it moves after
        // super.
        lifecycleTracker.moveTo(STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleTracker.moveTo(CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleTracker.moveTo(DESTROYED);
        // Cancels every coroutine in scope, including those that composition starts through
        // ComposeUtils.scopeOf.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The platform behaviour runs only when no enabled entry takes the press.
        if (!((BackDispatcher) backDispatcherHolder.getValue()).getRegistry().dispatch()) {
            super.onBackPressed();
        }
    }
}
