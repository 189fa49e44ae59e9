package unnamed

import com.garmeria.dotmatrixtv.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The reload. */
class MainActivityTask(private val activity: MainActivity, continuation: Any?, tag: Byte) : SuspendBlock {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.isBusy.value = true
        activity.pageController.setEntries(InputDiscovery.collectInputs(activity))
        activity.isBusy.value = false
    }
}
