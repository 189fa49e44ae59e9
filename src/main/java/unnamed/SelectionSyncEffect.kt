package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the selection on the hour last chosen, within the count. That hour starts at 0 with the
 * list offset, so each opening begins at the first hour.
 */
class SelectionSyncEffect(private val state: ForecastState, private val size: Int, private val pendingHour: IntState, continuation: Continuation<*>?) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        state.selection.intValue = pendingHour.intValue.coerceIn(0, maxOf(size - 1, 0))
    }
}
