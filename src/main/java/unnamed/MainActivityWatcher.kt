/*
 * Long-running coroutines for MainActivity, chosen by tag. Tag 2 copies screenState into
 * currentScreen, 3 refreshes the weather, 4 and 5 follow the store's data, and any other tag opens
 * each pendingRequest. watch re-reads a StateCell after each change.
 */
package unnamed

import android.content.Intent
import android.media.tv.TvContract
import android.provider.Settings
import com.garmeria.dotmatrixtv.MainActivity
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.drop

class MainActivityWatcher(private val activity: MainActivity, continuation: Any?, private val tag: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val services = ServiceLocator.getInstance(activity)
        when (tag.toInt()) {
            2 -> watch(activity.screenState) { activity.currentScreen = it as Screen }
            3 -> while (true) {
                try {
                    services.weather.value = WeatherClient.fetch(services.store)
                    activity.statusMessage.value = null
                } catch (e: Exception) {
                    // Rethrown so cancelling the coroutine ends the loop rather than showing
                    // WEATHER OFFLINE.
                    if (e is CancellationException) throw e
                    activity.statusMessage.value = "WEATHER OFFLINE"
                }
                // 900_000 ms is 15 minutes between fetches, after success or failure.
                delay(900_000L)
            }
            4 -> MappedFlow(services.store.data(), 1).collect { activity.pinnedPackages.value = it }
            // drop(1) skips the value present at start, so only later changes reload.
            5 -> services.store.data().drop(1).collect { activity.reload() }
            else -> watch(activity.pendingRequest) {
                if (it != null) {
                    open(it)
                    activity.pendingRequest.value = null
                }
            }
        }
    }

    // A cell runs the reader set during a read at its next change, so each read awaits one.
    private suspend fun watch(cell: StateCell, action: (Any?) -> Unit) {
        while (true) {
            val changed = CompletableDeferred<Unit>()
            val previous = ObservableState.reader
            // Installed only around this read, so only this cell registers the deferred; the
            // previous reader is then put back.
            ObservableState.reader = Runnable { changed.complete(Unit) }
            val value = cell.value
            ObservableState.reader = previous
            // action sees the current value before the first wait. Setting pendingRequest to null
            // is itself a change, so the loop runs once more and sees null.
            action(value)
            changed.await()
        }
    }

    private fun open(entry: Any) {
        when (entry) {
            is LauncherActivity -> {
                activity.startSafely(Intent(Intent.ACTION_MAIN).setClassName(entry.packageName, entry.className))
                activity.markRead(entry.packageName)
            }
            is InputEntry -> activity.startSafely(Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(entry.id)))
            FooterEntry -> activity.setScreen(Screen.WEATHER)
            else -> activity.startSafely(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
