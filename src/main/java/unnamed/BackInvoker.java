/*
 * A Runnable that forwards a back press to its callback, along with the activity given at
 * construction.
 */
package unnamed;

import android.app.Activity;

public final class BackInvoker implements Runnable {
    final BackPressCallback callback;
    private final Activity activity;

    public BackInvoker(BackPressCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        callback.handleBack(activity);
    }
}
