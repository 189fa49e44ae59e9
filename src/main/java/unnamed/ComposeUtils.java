/*
 * Static helpers that reach an activity's coroutine scope, make state cells, and find view tags by
 * walking up the parent chain.
 */
package unnamed;

import android.view.View;
import com.garmeria.dotmatrixtv.R;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeUtils {
    public static CoroutineScope scopeOf(BaseActivity activity) {
        return activity.scope;
    }

    public static StateCell stateOf(Object value) {
        return new StateCell(value);
    }

    public static Object findLifecycleOwner(View view) {
        return findTag(view, R.id.view_tree_lifecycle_owner);
    }

    static Object findTag(Object v, int id) {
        // Walks up the parents until a View has the tag; a non-View parent ends the search with
        // null.
        return !(v instanceof View view) ? null : view.getTag(id) != null ? view.getTag(id) : findTag(view.getParent(), id);
    }
}
