/*
 * A suspend block that calls requestFocus on its FocusHandle when run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(private val focus: FocusHandle, continuation: Continuation<*>?, tag: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = focus.requestFocus()
}
