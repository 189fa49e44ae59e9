package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the state cells. A read records the current reader (the restart scope being composed,
 * or the host view while it draws); a write that changes the value runs every recorded reader
 * once, so what read it composes or draws again.
 */
public abstract class ObservableState {
    /**
     * Set by the composer and the host view around the code that reads state; main thread only.
     */
    public static Runnable reader;

    private final Set<Runnable> readers = new LinkedHashSet<>();

    protected final void recordRead() {
        final Runnable current = reader;
        if (current != null) {
            synchronized (readers) {
                readers.add(current);
            }
        }
    }

    protected final void notifyChanged() {
        final ArrayList<Runnable> toRun;
        synchronized (readers) {
            toRun = new ArrayList<>(readers);
            readers.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
