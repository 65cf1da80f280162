/*
 * Sets the running thread to background priority, then calls the subclass's execute.
 */
package unnamed;

import android.os.Process;

public abstract class PriorityRunnable2 implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        execute();
    }
}
