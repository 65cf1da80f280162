/*
 * When run, hands the stored task to the stored executor, which decides the thread and timing of
 * its execution.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask implements Runnable {

    public final Executor executor;
    public final Runnable task;

    public ExecutorTask(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void run() {

        executor.execute(task);

    }
}
