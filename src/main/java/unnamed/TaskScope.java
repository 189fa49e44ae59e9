/*
 * The parent's context plus a new child Job: cancelling the parent cancels this scope, but not the
 * reverse. A parent context without a Job throws.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class TaskScope implements CoroutineScope {
    final CoroutineContext context;

    TaskScope(final CoroutineScope parent) {
        context = parent.getCoroutineContext().plus(JobKt.Job(JobKt.getJob(parent.getCoroutineContext())));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
