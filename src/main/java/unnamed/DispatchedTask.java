/*
 * Runnable base for resuming a coroutine continuation on a dispatcher. Subclasses supply the
 * continuation and the pending state. run decides whether to resume with a cancellation, an
 * exception or a value. Around the resume it installs the coroutine's thread context and later
 * restores it, then calls taskContext.afterTask. A throwable from the resume or from afterTask is
 * wrapped and reported to the context's exception handler instead of being thrown.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class DispatchedTask<T> extends SubmittedTask {

    @JvmField
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    @NotNull
    public abstract Continuation<T> getContinuation();

    @Nullable
    public abstract Object takeState();

    /**
     * Called with the taken state just before resuming with cancellation; this base version does
     * nothing.
     */
    public void onCancellation(@Nullable Object state, @NotNull Throwable cause) {
    }

    @Nullable
    public Throwable getExceptionCause(@Nullable Object state) {
        // Only an AbstractCancellable state carries a cause. Any other state, null included, is
        // treated as a success.
        AbstractCancellable cancellation = state instanceof AbstractCancellable ? (AbstractCancellable) state : null;
        return cancellation != null ? cancellation.cause : null;
    }

    public <T> T getSuccessfulResult(@Nullable Object state) {
        return (T) state;
    }

    @Override
    public final void run() {
        TaskContext taskContext = this.taskContext;

        try {
            // The cast requires subclasses to return a ContinuationHolder. Its countOrElement is
            // the value updateThreadContext installs while the resume runs.
            ContinuationHolder delegate = (ContinuationHolder) this.getContinuation();
            Continuation continuation = delegate.continuation;
            Object countOrElement = delegate.countOrElement;
            CoroutineContextNode context = continuation.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            // When thread elements were installed, a recovery completion may take over restoring
            // them. The finally block restores here only when there is none, or when it clears its
            // recovery state.
            ThreadContextContinuation undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.prepareThreadStateRecovery(continuation, context, oldValue) : null;

            try {
                CoroutineContextNode continuationContext = continuation.getContext();
                Object state = this.takeState();
                Throwable exception = this.getExceptionCause(state);
                // The job is looked up only for a successful state in a cancellable mode, so an
                // existing failure wins over cancellation. For example, a cancellable mode with a
                // value state and an inactive job resumes with the job's CancellationException.
                ChildHandle job = exception == null && ResumeModeUtils.isCancellableMode(this.resumeMode) ? continuationContext.get(ChildHandle.Key) : null;

                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    this.onCancellation(state, cause);
                    continuation.resumeWith(ResultKt.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(ResultKt.createFailure(exception));
                } else {
                    continuation.resumeWith(this.getSuccessfulResult(state));
                }
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearRecoverState()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }

            }
        } catch (Throwable exception) {
            Object result;
            try {
                // afterTask still runs after a failure. Its own failure is captured as a Result
                // failure so both errors reach handleFatalException.
                taskContext.afterTask();
                result = Unit.INSTANCE;
            } catch (Throwable finallyException) {
                result = ResultKt.createFailure(finallyException);
            }
            this.handleFatalException(exception, Result6.exceptionOrNull(result));
            return;
        }

        Object result;
        try {
            taskContext.afterTask();
            result = Unit.INSTANCE;
        } catch (Throwable finallyException) {
            result = ResultKt.createFailure(finallyException);
        }

        this.handleFatalException(null, Result6.exceptionOrNull(result));
    }

    public final void handleFatalException(@Nullable Throwable exception, @Nullable Throwable finallyException) {
        // Nothing is reported when both the resume and afterTask succeeded, which is the normal
        // path from run.
        if (exception == null && finallyException == null) {
            return;
        }

        if (exception != null && finallyException != null) {
            // When both failed, the resume error stays primary and carries the afterTask error as
            // suppressed.
            ExceptionsKt.addSuppressed(exception, finallyException);
        }

        Throwable cause = exception != null ? exception : finallyException;
        String reason = "Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
        Intrinsics.checkNotNull((Object)cause);
        WrappedError error = new WrappedError(reason, cause);
        CoroutineUtils.handleCoroutineException(getContinuation().getContext(), (Throwable)error);
    }
}
