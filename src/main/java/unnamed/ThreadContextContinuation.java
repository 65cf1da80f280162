/*
 * Continuation that manages thread-context elements around resuming the wrapped continuation
 * uCont. The constructor adds SingletonContextElement when the context lacks it. When the
 * continuation's interceptor is not a DispatcherElement, it also records the current thread state
 * in a ThreadLocal. resumeWithRestoringThread first restores any recorded state, then installs
 * uCont's context, resumes it, and restores the earlier values afterwards. clearRecoverState
 * reports whether a recorded state was pending and drops it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ThreadContextContinuation<T> extends ScopedCoroutine<T> {
    @NotNull
    public ThreadLocal<ContextValuePair<CoroutineContext, Object>> threadStateToRecover;

    public ThreadContextContinuation(@NotNull CoroutineContext coroutineContext, @NotNull Continuation<? super T> continuation) {
        super(coroutineContext.get(SingletonContextElement.INSTANCE) == null
                ? coroutineContext.plus(SingletonContextElement.INSTANCE)
                : coroutineContext, continuation);

        this.threadStateToRecover = new ThreadLocal<>();

        // Initialize state to recover
        CoroutineContext context = continuation.getContext();
        if (!(context.get(ContinuationInterceptor.Key) instanceof DispatcherElement)) {
            // Updating and then restoring straight away captures the old state without leaving the
            // new value installed.
            Object oldState = ThreadContextKt.updateThreadContext(coroutineContext, null);
            ThreadContextKt.restoreThreadContext(coroutineContext, oldState);
            this.threadStateToRecover.set(new ContextValuePair<>(coroutineContext, oldState));
        }
    }

    @Override
    public void resumeWithRestoringThread(@Nullable Object result) {
        ContextValuePair<CoroutineContext, Object> pair = this.threadStateToRecover.get();
        ThreadContextContinuation<?> recoveryContinuation = null;
        if (pair != null) {
            ThreadContextKt.restoreThreadContext((CoroutineContext) pair.first, pair.second);
            // Cleared so that a later resume on this thread does not restore the same state again.
            this.threadStateToRecover.set(null);
        }

        Object wrappedResult = CoroutineHelpers.recoverResult(result, this.uCont);
        Continuation<T> continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        // NO_THREAD_ELEMENTS means the context had nothing to install, so no recovery is prepared.
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            recoveryContinuation = CoroutineContextKt.prepareThreadStateRecovery(continuation, context, oldValue);
        }

        try {
            this.uCont.resumeWith(wrappedResult);
        }  finally {
            // Restores here when no recovery continuation exists, or when that continuation still
            // had pending state, which clearRecoverState then drops.
            if (recoveryContinuation == null || recoveryContinuation.clearRecoverState()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }

    public final boolean clearRecoverState() {
        // True only when a recorded state was still pending on this thread.
        boolean cleared = this.threadStateToRecover.get() != null;
        if (cleared) {
            this.threadStateToRecover.set(null);
        }

        return cleared;
    }
}
