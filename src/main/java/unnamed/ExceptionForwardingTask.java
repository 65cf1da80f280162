/*
 * Runnable base class whose run() calls execute() and passes any thrown Exception to the optional
 * TaskCompleter through trySetException. With no completer the exception is dropped. Throwables
 * that are not Exceptions still propagate out of run().
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class ExceptionForwardingTask implements Runnable {
    public abstract void execute();

    @Nullable
    public final TaskCompleter listener;

    public ExceptionForwardingTask() {
        this.listener = null;
    }

    public ExceptionForwardingTask(@Nullable TaskCompleter taskCompleter) {
        this.listener = taskCompleter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompleter taskCompleter = this.listener;
            if (taskCompleter != null) {
                taskCompleter.trySetException(e);
            }
        }
    }
}
