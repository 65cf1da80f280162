/*
 * Adapts a Runnable to Callable: call runs the task and always returns null, and anything the task
 * throws propagates.
 */
package unnamed;

import java.util.concurrent.Callable;

public class RunnableCallable implements Callable {

    public final Runnable task;

    public RunnableCallable(CallableTaskExecutor taskExecutor, Runnable task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.run();
        return null;
    }
}
