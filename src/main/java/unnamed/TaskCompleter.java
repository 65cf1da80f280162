/*
 * Completes a shared task once, with either a result or an exception; the first call wins, and
 * later calls return false without changing the task.
 */
package unnamed;

public final class TaskCompleter {
    public final CompletableTask task = new CompletableTask();

    public final boolean trySetException(Exception exception) {
        CompletableTask completableTask = this.task;
        synchronized (completableTask.lock) {
            if (completableTask.complete) {
                return false;
            }
            completableTask.complete = true;
            completableTask.exception = exception;
        }
        // Listeners are flushed outside the lock, so they run without holding it, and only the
        // call that completed the task flushes them.
        completableTask.listeners.flush(completableTask);
        return true;
    }

    public final boolean trySetResult(Object obj) {
        CompletableTask completableTask = this.task;
        synchronized (completableTask.lock) {
            if (completableTask.complete) {
                return false;
            } else {
                completableTask.complete = true;
                completableTask.result = obj;
            }
        }
        completableTask.listeners.flush(completableTask);
        return true;
    }
}
