/*
 * Holds a coroutine Job; cancel passes its cause on to Job.cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class LaunchedTask {
    public final Job job;

    public LaunchedTask(Job job) {
        this.job = job;
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
