/*
 * A suspend block that animates the pulse to 1 over 400 ms.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FloatStateEffect(private val pulse: AnimatedFloat, continuation: Continuation<*>?, tag: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = pulse.animateTo(1f, 400)
}
