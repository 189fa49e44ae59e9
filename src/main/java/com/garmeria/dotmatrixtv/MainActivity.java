/*
 * Runs the launcher screen. Compose state cells hold the screen, pending request, status message,
 * selected item, pinned packages and busy flag for the UI set up in onCreate. reload() restarts
 * one background load task, and markRead() clears badges and then calls reload(). onCreate ties a
 * back callback to the lifecycle, registers a LauncherApps callback that onDestroy unregisters,
 * installs or reuses a Compose host view, and starts five watcher coroutines in the activity
 * scope. onPause records a timestamp that onNewIntent uses to tell a home press from other new
 * intents.
 */
package com.garmeria.dotmatrixtv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;

import unnamed.BackDispatcher;
import unnamed.BackHandlerEntry;
import unnamed.BackInvoker;
import unnamed.BackPressCallback;
import unnamed.BackRegistry;
import unnamed.BadgeStore;
import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeDefaults;
import unnamed.ComposeHostView;
import unnamed.ComposeUtils;
import unnamed.Coroutines;
import unnamed.EmptySetValue;
import unnamed.IntStateCell;
import unnamed.LaunchedTask;
import unnamed.LifecycleBackObserver;
import unnamed.LifecycleStage;
import unnamed.LifecycleTracker;
import unnamed.MainActivityTask;
import unnamed.MainActivityWatcher;
import unnamed.MainBackCallback;
import unnamed.MainContent;
import unnamed.PackageChangeCallback;
import unnamed.PageController;
import unnamed.SavedStateOwners;
import unnamed.Screen;
import unnamed.StateCell;
import unnamed.Support;
import unnamed.ViewTreeOwners;

public final class MainActivity extends BaseActivity {

    /**
     * onNewIntent sends this controller back to page 0 after a home press.
     */
    public final PageController pageController = new PageController(
            (byte) 17
    );

    public final StateCell pendingRequest = ComposeUtils.stateOf(
            null
    );

    public final StateCell statusMessage = ComposeUtils.stateOf(
            null
    );

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it must not be
     * replaced in between or the unregister call will not match.
     */
    public final PackageChangeCallback launcherCallback = new PackageChangeCallback(this);

    public static final int NO_FLAGS = 0;

    /**
     * Observable screen value written through setScreen; every new intent resets it to HOME.
     */
    public final StateCell screenState = ComposeUtils.stateOf(
            Screen.HOME
    );

    public Screen currentScreen = Screen.HOME;

    public final StateCell selectedItem = ComposeUtils.stateOf(null);
    /**
     * Starts as the shared empty set, so readers never see null here.
     */
    public final StateCell pinnedPackages = ComposeUtils.stateOf(EmptySetValue.INSTANCE);

    public final StateCell isBusy = ComposeUtils.stateOf(false);

    /**
     * Holds the latest load task so the next reload() can cancel it first.
     */
    public LaunchedTask reloadJob;

    /**
     * Asks the previous task to cancel before launching a replacement, so the newest reload
     * supersedes an older one still running.
     */
    public final void reload() {
        final LaunchedTask prev = reloadJob;
        if (prev != null) {
            prev.cancel(
                    null
            );
        }

        // Launched in the activity's own scope, so the task is tied to this activity rather than
        // outliving it.
        reloadJob = Coroutines.launch(
                ComposeUtils.scopeOf(this),
                null,
                new MainActivityTask(this, null, (byte) 1),
                3
        );
    }

    public final void setScreen(Screen s) {
        screenState.setValue(
                s
        );
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to the caller's intent object itself, then starts it; failures
     * are logged and swallowed so a bad target cannot crash the launcher.
     */
    public final void startSafely(Intent intent) {
        try {
            startActivity(
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    )
            );
        } catch (ActivityNotFoundException ex) {
            // Thrown when no installed activity resolves the intent.
            Log.w(
                    "Dotmatrix",
                    "cannot open " + intent,
                    ex
            );
        } catch (SecurityException ex) {
            // Thrown when the target exists but may not be started by this app.
            Log.w(
                    "Dotmatrix",
                    "cannot open " + intent,
                    ex
            );
        }
    }

    @Override
    public final void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(
                savedInstanceState
        );

        // Register the back callback while the lifecycle is still alive
        BackDispatcher dispatcher = (BackDispatcher) backDispatcherHolder.getValue();
        // Created enabled; handling is routed through the handler entry built below.
        BackPressCallback callback = new MainBackCallback(
                true
        );
        LifecycleTracker lifecycle = this.lifecycleTracker;
        // The entry is added to the callback and starts disabled, then is attached to the
        // dispatcher's registry. The stored closeable removes the lifecycle observer, so closing
        // the callback also detaches it from the lifecycle.
        if (lifecycle.currentState != LifecycleStage.DESTROYED) {
            BackInvoker invoker = new BackInvoker(callback, this);
            BackHandlerEntry entry = new BackHandlerEntry(callback, invoker);
            callback.handlers.add(entry);
            entry.setEnabledState(false);
            BackRegistry.attach(dispatcher.getRegistry(), entry);
            LifecycleBackObserver observer = new LifecycleBackObserver(entry, dispatcher, lifecycle);
            lifecycle.addObserver(observer);
            AutoCloseable closeable = () -> lifecycle.removeObserver(observer);
            callback.closeables.add(closeable);
        }

        // Registered before the first reload so package changes during the initial load are not
        // missed.
        getSystemService(LauncherApps.class).registerCallback(launcherCallback);

        reload();

        // The content block is wrapped with a fixed key; the first child of android.R.id.content
        // is reused if it is already a host view, which avoids stacking a second host.
        MainContent content = new MainContent(this, (byte) 12);
        ComposableBlock block = new ComposableBlock(-698323336, true, content);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existing;
        if (childAt instanceof ComposeHostView) {
            existing = (ComposeHostView) childAt;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(block);
        } else {
            ComposeHostView hostView = new ComposeHostView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(block);
            View decorView = getWindow().getDecorView();
            // Each view-tree owner is set on the decor view only when none is found, so the new
            // host can resolve its lifecycle, ViewModel store and saved-state owners; this happens
            // before setContentView attaches it.
            if (ComposeUtils.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeOwners.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(hostView, ComposeDefaults.LAYOUT_PARAMS);
        }

        // Five watchers that differ only in their byte tag (2 to 6), all bound to the activity
        // scope.
        Coroutines.launch(ComposeUtils.scopeOf(this), null, new MainActivityWatcher(this, null, (byte) 2), 3);
        Coroutines.launch(ComposeUtils.scopeOf(this), null, new MainActivityWatcher(this, null, (byte) 3), 3);
        Coroutines.launch(ComposeUtils.scopeOf(this), null, new MainActivityWatcher(this, null, (byte) 4), 3);
        Coroutines.launch(ComposeUtils.scopeOf(this), null, new MainActivityWatcher(this, null, (byte) 5), 3);
        Coroutines.launch(ComposeUtils.scopeOf(this), null, new MainActivityWatcher(this, null, (byte) 6), 3);
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy, mirroring the registration in onCreate.
        getSystemService(LauncherApps.class).unregisterCallback(launcherCallback);
        super.onDestroy();
    }

    /**
     * Uptime of the most recent onPause; 0 until the first pause.
     */
    public long lastPauseTime = 0L;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setScreen(Screen.HOME);

        // 홈 프레스로 깨어난 경우 첫 페이지로
        if (SystemClock.uptimeMillis() - lastPauseTime < 300) {
            if (Support.equal(intent.getAction(), Intent.ACTION_MAIN)) {
                Set<String> categories = intent.getCategories();
                if ((categories == null ? EmptySetValue.INSTANCE : categories).contains(Intent.CATEGORY_HOME)) {
                    pageController.goToPage(0);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Uses the same uptime clock as onNewIntent, so the 300 ms difference is comparable.
        lastPauseTime = SystemClock.uptimeMillis();
    }

    /**
     * Each package is removed and the revision is bumped once per argument, even if the package
     * had no badge; markRead("a", "b") raises it by 2. One reload follows in every case, including
     * a call with no arguments.
     */
    public final void markRead(String... packages) {
        for (String pkg : packages) {
            BadgeStore.packages.remove(pkg);
            IntStateCell revision = BadgeStore.revision;
            revision.setInt(revision.getInt() + 1);
        }
        reload();
    }
}
