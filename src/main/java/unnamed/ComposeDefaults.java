/*
 * Shared layout params that fill the parent in both directions.
 */
package unnamed;

import android.view.ViewGroup.LayoutParams;

public final class ComposeDefaults {
    public static final LayoutParams LAYOUT_PARAMS = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
}
