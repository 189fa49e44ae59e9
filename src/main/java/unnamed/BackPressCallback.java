/*
 * Base for back-press handlers: subclasses implement handleBack, and the enabled flag fixed at
 * construction seeds each BackHandlerEntry built from it.
 */
package unnamed;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackPressCallback {
    public final List handlers = new ArrayList<>();
    public final List<AutoCloseable> closeables = new CopyOnWriteArrayList<>();
    final boolean enabled;

    public BackPressCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleBack(Activity activity);
}
