/*
 * Queues TaskListeners with enqueue and drains them with dispatch, in FIFO order. The lock guards
 * both the queue and the dispatching flag, so at most one thread drains at a time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class PendingCallbacks
{
   public final Object lock = new Object();

   @GuardedBy(value = "mLock")
   public Queue pending;

   @GuardedBy(value = "mLock")
   public boolean dispatching;

   public final void enqueue(@NonNull final TaskListener listener)
   {
      synchronized (lock) {
         // The queue is created lazily on the first enqueue.
         if (pending == null) {
           pending = new ArrayDeque<>();
         }
         pending.add(listener);
      }
   }

   public final void dispatch(@NonNull final Task task)
   {
      synchronized (lock) {
         // With no queue yet, or with another thread already draining, dispatch returns at once.
         // The draining thread also picks up listeners added in the meantime.
         if (pending == null || dispatching) {
             return;
         }
         dispatching = true;
      }
      for (;;) {
         TaskListener listener; // Dispatch in FIFO order.
         synchronized (lock) {
            // Each listener is taken under the lock, but onComplete runs outside it, so other
            // threads can enqueue while callbacks run.
            listener = (TaskListener) pending.poll();
            if (listener == null) {
               // The flag is cleared under the same lock that found the queue empty, so a listener
               // added after this point waits for the next dispatch call.
               dispatching = false;
               return;
            }
         }
         listener.onComplete(task);
      }
   }
}
