/*
 * Serves as a task continuation that, once the task completes, releases the held latch through
 * LatchAwaiter so a thread waiting on it can go on; the task's result is ignored and null is
 * returned.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements Continuation {
   public final CountDownLatch latch;

   public LatchReleaser(CountDownLatch countDownLatch) {
      this.latch = countDownLatch;
   }

   @Override
   public Object then(Task task) throws Exception {
      LatchAwaiter.release(this.latch);
      return null;
   }
}
