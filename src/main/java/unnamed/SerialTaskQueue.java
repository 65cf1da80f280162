/*
 * Collects callbacks and later runs them in order with one shared argument. drain lets only one
 * caller loop at a time and takes each task under the lock but runs it outside the lock. Tasks
 * enqueued during a drain are therefore run by that same drain.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.Queue;

public final class SerialTaskQueue {
    public final Object lock = new Object();

    @GuardedBy("lock")

    public Queue pendingTasks;

    @GuardedBy("lock")
    public boolean draining;


    public final void enqueue(ResultCallback4 task) {
        synchronized (this.lock) {
            if (this.pendingTasks == null) {
                this.pendingTasks = new ArrayDeque();
            }

            this.pendingTasks.add(task);
        }
    }

    public final void drain(Task3 carry) {
        synchronized (this.lock) {
            if (this.pendingTasks == null || this.draining) {
                return;
            }

            this.draining = true;
        }

        while (true) {
            ResultCallback4 placer;
            synchronized (this.lock) {
                placer = (ResultCallback4) this.pendingTasks.poll();
                if (placer == null) {
                    // draining is cleared in the same locked block as the empty poll, so a task
                    // enqueued just afterwards is left for the next drain call rather than
                    // skipped.
                    this.draining = false;
                    break;
                }
            }
            placer.onResult(carry);
        }
    }
}
