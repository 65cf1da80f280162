/*
 * Ties a Play services Task to a scheduled future so that the future is cancelled once the task
 * completes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

/** Task completion listener that cancels a Future. */
public final class FutureCanceller implements OnCompleteListener {
  public final ScheduledFuture future;

  @Override
  public final void onComplete(Task it) {
    // Runs on success, failure and cancellation alike; false lets a future that is already running
    // finish uninterrupted.
    this.future.cancel(false);
  }

  public FutureCanceller(ScheduledFuture future) {
    this.future = future;
  }
}
