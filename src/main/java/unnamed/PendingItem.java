/*
 * Content queued by TrackedItem.setContent for SyncCoordinator: the composition and its block.
 */
package unnamed;

public final class PendingItem {
    final TrackedItem item;
    final ComposableBlock block;

    PendingItem(final TrackedItem item, final ComposableBlock block) {
        this.item = item;
        this.block = block;
    }
}
