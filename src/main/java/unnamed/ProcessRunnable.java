/*
 * Runnable that passes the wrapped task's delegate to ComponentHolder.handle when it runs.
 */
package unnamed;

public final class ProcessRunnable implements Runnable {

    public final ResultHandlerAdapter task;

    public ProcessRunnable(ResultHandlerAdapter task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ComponentHolder.handle(task.delegate);
    }

}
