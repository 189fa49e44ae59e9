/*
 * Holds the current lifecycle stage: moveTo sets the stage first, then invokes each observer with
 * it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleTracker {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;
    /**
     * Copy-on-write, so an observer can add or remove observers during moveTo while that call goes
     * on over the old list.
     */
    private final CopyOnWriteArrayList<Callback> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Callback observer) {
        observers.add(observer);
    }

    public void removeObserver(Callback observer) {
        observers.remove(observer);
    }

    void moveTo(LifecycleStage stage) {
        currentState = stage;
        observers.forEach(o -> o.invoke(stage));
    }
}
