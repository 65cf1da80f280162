/*
 * Runnable that passes a task's stored exception to the dispatcher's failure listener, if one is
 * set when it runs.
 */
package unnamed;

public final class FailureNotifier implements Runnable {
    public final ExecutorResultDispatcher dispatcher;
    public final Task3 task;

    public FailureNotifier(ExecutorResultDispatcher dispatcher, Task3 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener is read and called under the dispatcher lock. The task lock is taken inside
        // it and released before onFailure, so locks are taken dispatcher first, then task.
        synchronized (dispatcher.lock) {
            if (dispatcher.failureListener != null) {
                FailureListener listener = dispatcher.failureListener;
                // The cast requires task to be a TaskImpl; any other Task3 throws
                // ClassCastException here.
                TaskImpl taskImpl = (TaskImpl) task;
                Exception exception;
                synchronized (taskImpl.lock) {
                    exception = taskImpl.exception;
                }
                listener.onFailure(exception);
            }
        }
    }
}
