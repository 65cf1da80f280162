/*
 * Abstract Runnable that carries a submission time and a task context for whatever schedules it;
 * subclasses supply run.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public abstract class SubmittedTask implements Runnable {
    @JvmField
    public long submissionTime;
    @JvmField
    @NotNull
    public u39 taskContext;

    public SubmittedTask(long submissionTime, @NotNull u39 taskContext) {
        this.submissionTime = submissionTime;

        this.taskContext = taskContext;
    }

    public SubmittedTask() {
        // The default is time 0 with the NonBlockingContext value from x39.
        u39 nonBlockingContext = x39.NonBlockingContext;
        this.submissionTime = 0L;
        this.taskContext = nonBlockingContext;
    }
}
