/*
 * Job completion handler that resumes a waiting continuation with the job's final outcome, read
 * from the job's state rather than from the cause passed in.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnCancelHandler<T> extends JobNode {
    @NotNull
    public final Continuation<T> continuation;

    public ResumeOnCancelHandler(@NotNull Continuation<? super T> continuation) {
        // Narrowed with an unchecked cast so resumeWith accepts the unboxed state as a T.
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public Object invoke(Object cause) {
        // The untyped entry point forwards to the Throwable overload and returns Unit.
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    /* Resumes the continuation with the job's final state: its failure cause or its unboxed result. */
    @Override
    public void invoke(@Nullable Throwable cause) {
        Object stateString = getJob().getState$kotlinx_coroutines_core();
        // A failed state is rebuilt with createFailure so that resumeWith receives a failed
        // Result.
        if (stateString instanceof CompletedExceptionally) {
            Throwable th = ((CompletedExceptionally) stateString).cause;
            this.continuation.resumeWith(ResultKt.createFailure(th));
            return;
        }
        Object unboxState = JobSupportKt.unboxState(stateString);
        this.continuation.resumeWith(unboxState);
    }
}
