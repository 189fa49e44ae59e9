/*
 * Holds one SettingsStore and a weather StateCell for the application, rebuilt whenever
 * getInstance sees a different application context.
 */
package unnamed;

import android.content.Context;

public final class ServiceLocator {
    private static ServiceLocator instance;

    private final Context application;
    public final SettingsStore store;
    /**
     * Starts null; its recorded readers run again once a different value is set.
     */
    public final StateCell weather = ComposeUtils.stateOf(null);

    private ServiceLocator(Context application) {
        this.application = application;
        store = new SettingsStore(application);
    }

    // One per application (each Robolectric test has its own).
    public static synchronized ServiceLocator getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Compared by identity; a replacement drops the previous store and the weather value.
        if (instance == null || instance.application != application) {
            instance = new ServiceLocator(application);
        }
        return instance;
    }
}
