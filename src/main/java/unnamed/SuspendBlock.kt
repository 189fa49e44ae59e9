/*
 * A suspending function type on CoroutineScope, implemented by SelectionSyncEffect and
 * rememberNow's poll loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface SuspendBlock : suspend (CoroutineScope) -> Unit
