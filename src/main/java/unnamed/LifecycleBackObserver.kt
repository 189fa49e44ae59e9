/*
 * Lifecycle observer for a back handler entry. It enables the entry from STARTED upward, and on
 * DESTROYED removes it from the registry and closes its callback's closeables.
 */
package unnamed

class LifecycleBackObserver(
    private val entry: BackHandlerEntry,
    private val dispatcher: BackDispatcher,
    lifecycle: LifecycleTracker
) : Callback {
    override fun invoke(stage: Any?): Any {
        // Works because LifecycleStage declares its values in ascending order.
        entry.enabled = (stage as LifecycleStage) >= LifecycleStage.STARTED
        if (stage == LifecycleStage.DESTROYED) {
            dispatcher.registry.entries.remove(entry)
            entry.invoker.callback.closeables.forEach { it.close() }
        }
        return UnitValue.INSTANCE
    }
}
