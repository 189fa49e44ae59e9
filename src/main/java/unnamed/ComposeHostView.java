/*
 * A HostView that builds a TrackedItem on its first setContent. The item gets the parent
 * SyncCoordinator or a new one, plus the activity's coroutine scope. Each later block is passed to
 * that item.
 */
package unnamed;

import android.content.Context;

public final class ComposeHostView extends HostView {
    SyncCoordinator parent;
    TrackedItem item;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parent = (SyncCoordinator) parent;
    }

    public void setContent(ComposableBlock block) {
        // Later calls reuse the item, so a parent set after the first setContent is not used.
        if (item == null) {
            var scope = ComposeUtils.scopeOf((BaseActivity) getContext());
            var runner = parent != null ? parent : new SyncCoordinator();
            item = new TrackedItem(runner, root, new LocalMap(getContext()), scope, () -> {
                requestLayout();
                invalidate();
            });
            if (runner != parent) {
                runner.start(scope);
            }
        }
        item.setContent(block);
    }
}
