/*
 * Launches a block in a scope with the default start and wraps the resulting Job in a
 * LaunchedTask.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class Coroutines {
    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, SuspendBlock block, int mask) {
        // When bit 0 of mask is set, the context argument is replaced by an empty context.
        return new LaunchedTask(BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }
}
