package unnamed;

public final class ExecutorTask implements Runnable {

    public final TaskExecutor2 executor;
    public final Runnable task;

    public ExecutorTask(TaskExecutor2 executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void run() {

        // Only hands the task to the executor; when and where it runs depends on that executor.
        executor.execute(task);

    }
}
