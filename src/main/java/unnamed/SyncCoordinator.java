/*
 * Collects composition work and wakes a parked waiter. A PendingItem from setContent registers its
 * item and queues an insert. A RestartScope is queued as invalid only while its item is
 * registered, and release unregisters the item. schedule changes the queues under lock, then
 * resumes any parked workContinuation. start launches InputSyncJob with ChoreographerClock, and
 * hasWork and hasFrameWork report whether inserts or invalid scopes are waiting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SyncCoordinator {
    public final Object lock = new Object();
    public CancellableContinuation<Unit> workContinuation;
    // Movable content is not used: these stay empty.
    public final ObjectMap movableMap = new ObjectMap();
    public final Pair<ObjectMap, ObjectMap> mapPair = new Pair<>(new ObjectMap(), new ObjectMap());
    public final ObjectMap references = new ObjectMap();
    public final ObjectMap states = new ObjectMap();
    public final Pair<FrameCounter, EventSink> signals = new Pair<>(new FrameCounter(), new EventSink());
    public final ArrayList<PendingItem> pendingInserts = new ArrayList<>();
    /**
     * A LinkedHashSet keeps scopes in first-invalidation order and ignores a repeat of one already
     * queued.
     */
    final LinkedHashSet<RestartScope> invalid = new LinkedHashSet<>();
    private final HashSet<TrackedItem> items = new HashSet<>();

    public void start(final CoroutineScope scope) {
        final InputSyncJob job = new InputSyncJob(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> job.invoke(s, ChoreographerClock.INSTANCE, c));
    }

    public boolean hasWork() {
        return !pendingInserts.isEmpty() || !invalid.isEmpty();
    }

    public boolean hasFrameWork() {
        return hasWork();
    }

    public void release(final TrackedItem item) {
        items.remove(item);
    }

    // A PendingItem registers its item; scopes of released items are dropped.
    void schedule(final TrackedItem item, final Object work) {
        final CancellableContinuation<Unit> parked;
        synchronized (lock) {
            if (work instanceof PendingItem) {
                items.add(item);
                pendingInserts.add((PendingItem) work);
            }
            else if (items.contains(item)) {
                invalid.add((RestartScope) work);
            }
            // The continuation is taken and cleared together under the lock, so a given waiter is
            // resumed at most once.
            parked = workContinuation;
            workContinuation = null;
        }
        // Resumed after leaving the synchronized block, so the waiter is not woken while lock is
        // held.
        if (parked != null) {
            parked.resumeWith(Unit.INSTANCE);
        }
    }
}
