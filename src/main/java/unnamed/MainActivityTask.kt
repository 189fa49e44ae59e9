/*
 * Reloads the entries: pageController gets the inputs InputDiscovery collects, with isBusy true
 * while that runs.
 */
package unnamed

import com.garmeria.dotmatrixtv.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The reload. */
class MainActivityTask(private val activity: MainActivity, continuation: Any?, tag: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        // While set, MainContent shows LOADING if there is no status message.
        activity.isBusy.value = true
        activity.pageController.setEntries(InputDiscovery.collectInputs(activity))
        activity.isBusy.value = false
    }
}
