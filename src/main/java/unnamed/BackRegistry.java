/*
 * Keeps back-press entries and gives each press to the first enabled one, reporting whether any
 * took it.
 */
package unnamed;

import java.util.ArrayList;

public final class BackRegistry {
    final ArrayList<BackHandlerEntry> entries = new ArrayList<>();

    public static void attach(BackRegistry registry, BackHandlerEntry entry) {
        // Index 0 puts the newest entry first.
        registry.entries.add(0, entry);
    }

    boolean dispatch() {
        for (BackHandlerEntry entry : entries) {
            if (entry.enabled) {
                entry.invoker.run();
                return true;
            }
        }
        return false;
    }
}
