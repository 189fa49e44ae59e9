/*
 * Returns what ComposeUtils.findTag gives for the view under the view-tree saved-state registry
 * owner tag id.
 */
package unnamed;

import android.view.View;
import com.garmeria.dotmatrixtv.R;

public final class SavedStateOwners {
    public static Object findSavedStateRegistryOwner(View view) {
        return ComposeUtils.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
