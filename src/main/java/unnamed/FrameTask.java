/*
 * Runs one frame of composition work for a SyncCoordinator. onFrame takes the pending inserts and
 * the runner's invalid scopes, composes each insert, recomposes each scope, then completes each
 * item in view. mark records each touched item in changed and, once per item, in applied. If any
 * step throws, the lists and sets go to InputSyncJob.clearState and the error is rethrown.
 */
package unnamed;

import java.util.List;

public final class FrameTask {
    final SyncCoordinator runner;
    final ObjectSet changed;
    final ObjectSet deferred;
    final List<Object> scopes;
    final List<Object> inserts;
    final ObjectSet tracked;
    final List<Object> applied;
    final ObjectSet completed;
    final SetView view;

    public FrameTask(final SyncCoordinator runner, final ObjectSet changed, final ObjectSet deferred, final List<Object> scopes, final List<Object> inserts, final ObjectSet tracked, final List<Object> applied, final ObjectSet completed, final SetView view) {
        this.runner = runner;
        this.changed = changed;
        this.deferred = deferred;
        this.scopes = scopes;
        this.inserts = inserts;
        this.tracked = tracked;
        this.applied = applied;
        this.completed = completed;
        this.view = view;
    }

    public void onFrame(final long time) {
        try {
            InputSyncJob.takePendingInserts(inserts, runner);
            synchronized (runner.lock) {
                // addAll and clear run under one lock, so a scope invalidated between them is not
                // dropped.
                scopes.addAll(runner.invalid);
                runner.invalid.clear();
            }
            for (final Object o : inserts) {
                final PendingItem pending = (PendingItem) o;
                mark(pending.item).compose(pending.block);
            }
            for (final Object o : scopes) {
                final RestartScope scope = (RestartScope) o;
                // Scopes lacking a group or a block are skipped.
                if (scope.group != null && scope.block != null) {
                    mark(scope.item).recompose(scope);
                }
            }
            for (final Object item : view) {
                ((TrackedItem) item).complete();
            }
        }
        catch (final Throwable e) {
            InputSyncJob.clearState(runner, scopes, inserts, applied, tracked, completed, changed, deferred);
            throw e;
        }
        // Cleared here only on success; on failure clearState receives them instead.
        scopes.clear();
        applied.clear();
        changed.clear();
    }

    // An item is listed before it composes, so a failure resets and releases it.
    private ComposeContext mark(final TrackedItem item) {
        // add is true only the first time, so an item marked twice in a frame appears once in
        // applied.
        if (changed.add(item)) {
            applied.add(item);
        }
        return item.composer;
    }
}
