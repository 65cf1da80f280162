/*
 * Links a completed Task to a continuation and a completion source. On completion it schedules a
 * TaskContinuationRunner on the given executor. Success, failure and cancellation are forwarded to
 * the completion source as a result, an exception or a cancel. cancel itself always throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {
    public final Continuation continuation;
    public final CancelableTask completionSource;
    public final Executor executor;

    public TaskContinuationListener(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull CancelableTask cancelableTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = cancelableTask;
    }

    @Override // unnamed.TaskListener
    public final void onComplete(@NonNull Task task) {
        // The continuation work runs on the executor, not on the completing thread. The runner
        // receives this listener and the finished task.
        this.executor.execute(new TaskContinuationRunner(this, task));
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override // unnamed.TaskListener
    public final void cancel() {
        // This listener cannot be cancelled. Callers must not call cancel on it.
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception e) {
        // Failures are passed through unchanged as the completion source's exception.
        this.completionSource.setException(e);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        // The continuation's result becomes the completion source's result.
        this.completionSource.setResult(tcontinuationresult);
    }
}
