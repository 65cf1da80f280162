/*
 * Completes a job once, with either a value or an error, so that a coroutine can await the
 * outcome. Both callbacks funnel into tryResume, the error first wrapped in an
 * AbstractCancellable, and awaitResult hands back whatever awaitInternal yields, possibly a
 * suspension marker.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class DeferredCompletion extends JobBase implements ResultCallback12 {

    public DeferredCompletion(@Nullable ParentJob parent) {
        super(true);
        attachParent(parent);
    }

    @Override
    @Nullable
    public Object awaitResult(@NotNull Continuation continuation) {

        Object result = awaitInternal(continuation);

        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;

        return result;
    }

    @Override
    public boolean onErrorReceived(@NotNull Throwable cause) {
        // Returns tryResume's verdict, letting callers tell whether this error was the one that
        // completed the job.
        return tryResume(new AbstractCancellable(cause, false, 2));
    }

    @Override
    public boolean onResultReceived(Object value) {
        return tryResume(value);
    }

    @Override
    public Object getCompletedValue() {
        return getCompletedInternal();
    }

    @Override
    public boolean isCompletable() {
        return true;
    }
}
