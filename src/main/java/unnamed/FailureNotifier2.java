/*
 * Runnable that passes a failed Task's exception to the failure listener kept in a shared holder,
 * reading and calling that listener while holding the holder's lock.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

public final class FailureNotifier2 implements Runnable {

   public final FailureListenerHolder holder;
   public final Task task;

   @Override
   public final void run() {
      synchronized (this.holder.lock) {
         FailureListenerHolder holder = this.holder;
         if (holder.onFailureListener != null) {
            // checkNotNull throws if the task has no exception, so this must only be run for a
            // task that failed.
            holder.onFailureListener.onFailure(Preconditions.checkNotNull(this.task.getException()));
         }
      }
   }

   public FailureNotifier2(FailureListenerHolder holder, Task task) {
      this.holder = holder;
      this.task = task;
   }
}
