package coroutines;

import kotlinx.coroutines.Job;

/** The live TV screen's name for cancelling a coroutine job (kotlinx.coroutines' Job.cancel). */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static void cancel(Job job) {
        job.cancel(null);
    }
}
