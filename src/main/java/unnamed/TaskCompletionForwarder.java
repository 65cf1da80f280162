/*
 * Listener for a Task that forwards outcomes into a CancelableTask completer. When the watched
 * task completes, onComplete hands a ContinuationRunnable, built from this forwarder and the task,
 * to the given executor. Success, failure and cancellation delivered to this object go straight to
 * the completer's setResult, setException and setCanceled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompletionForwarder<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {

  public final Executor executor;
  public final SuccessContinuation continuation;
  public final CancelableTask completer;

  @Override
  public final void onComplete(@NonNull Task task) {
    this.executor.execute(new ContinuationRunnable(this, task));
  }

  @Override
  public final void onCanceled() {
    this.completer.setCanceled();
  }

  @Override
  public final void onFailure(@NonNull Exception e) {
    this.completer.setException(e);
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    this.completer.setResult(result);
  }

  @Override
  public final void onFailure2() {
    // This listener method is not supported and throws if called.
    throw new UnsupportedOperationException();
  }

  public TaskCompletionForwarder(@NonNull Executor executor, @NonNull SuccessContinuation continuation, @NonNull CancelableTask completer) {
    this.executor = executor;
    this.continuation = continuation;
    this.completer = completer;
  }
}
