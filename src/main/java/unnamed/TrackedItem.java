/*
 * Ties one composition to the shared SyncCoordinator. setContent queues the block as a
 * PendingItem, reset drops this item's queued scopes and inserts, and complete runs onApplied.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A composition of content into root's children. */
public final class TrackedItem {
    final SyncCoordinator runner;
    final CoroutineScope scope;
    final ComposeContext composer;
    final Runnable onApplied;

    public TrackedItem(final SyncCoordinator runner, final UiNode root, final LocalMap locals, final CoroutineScope scope, final Runnable onApplied) {
        this.runner = runner;
        this.scope = scope;
        this.onApplied = onApplied;
        // The composer is built last and given this, after runner, scope and onApplied are set.
        composer = new ComposeContext(this, root, locals);
    }

    public void setContent(final ComposableBlock block) {
        runner.schedule(this, new PendingItem(this, block));
    }

    public void reset() {
        // Matched by identity, so only this item's queued work is removed.
        runner.invalid.removeIf(s -> s.item == this);
        runner.pendingInserts.removeIf(p -> p.item == this);
        // A failed pass leaves its scope as the reader.
        ObservableState.reader = null;
    }

    public void complete() {
        onApplied.run();
    }
}
