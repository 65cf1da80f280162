/*
 * Runnable that, when run, passes its stored CrashHandler owner and PendingTask to the static
 * CrashHandler.runTask.
 */
package unnamed;

public class TaskRunnable implements Runnable {

    public final CrashHandler owner;
    public final PendingTask task;

    public TaskRunnable(CrashHandler owner, PendingTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        CrashHandler.runTask(owner, task);
    }
}
