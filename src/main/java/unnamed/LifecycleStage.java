/*
 * Stages in ascending order; LifecycleBackObserver compares them by this order.
 */
package unnamed;

public enum LifecycleStage {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
