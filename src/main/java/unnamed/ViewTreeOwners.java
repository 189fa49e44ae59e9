/*
 * Returns whatever ComposeUtils.findTag finds on the view under the view model store owner id.
 */
package unnamed;

import android.view.View;
import com.garmeria.dotmatrixtv.R;

public final class ViewTreeOwners {
    public static Object findViewModelStoreOwner(View view) {
        return ComposeUtils.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
