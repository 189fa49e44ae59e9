/*
 * Holds the Context a node keeps in its locals, stored through LayoutDefaults.SET_LOCALS.
 */
package unnamed;

import android.content.Context;

public final class LocalMap {
    public final Context context;

    public LocalMap(final Context context) {
        this.context = context;
    }
}
