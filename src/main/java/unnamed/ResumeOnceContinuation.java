/*
 * A coroutine that accepts at most one resume, using an atomic _decision flag shared between the
 * resuming side and the suspending side. The first resume that finds the state undecided swaps it
 * to 2 and returns without dispatching. If the coroutine is already marked as suspended, the
 * result is dispatched to the intercepted uCont instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResumeOnceContinuation<T> extends BaseScopeCoroutine<T> {
    /**
     * The updater gives compareAndSet access to the volatile _decision field without wrapping it
     * in a separate atomic object.
     */
    public static final AtomicIntegerFieldUpdater _decision$FU = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class,
            "_decision");

    // 0: undecided, 1: suspended (the result is dispatched), 2: resumed in place
    public volatile int _decision = 0;

    public ResumeOnceContinuation(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
        super(context, continuation);
    }

    @Override
    public void tryResume(@Nullable Object value) {
        boolean resumedInPlace;
        while (true) {
            int decision = _decision;
            resumedInPlace = false;
            if (decision != 0) {
                if (decision != 1) {
                    // With a decision of 2, a second call fails here. For example, if the first
                    // call moves 0 to 2, the next call throws.
                    throw new IllegalStateException("Already resumed");
                }
                break;
            }
            // If another thread changes _decision between the read and this compareAndSet, the
            // loop runs again and checks the new value.
            if (_decision$FU.compareAndSet(this, 0, 2)) {
                resumedInPlace = true;
                break;
            }
        }
        if (resumedInPlace) {
            return;
        }
        // CoroutineUtils.recoverResult turns the raw value into the result passed on to the
        // intercepted continuation.
        DispatchedResumeHelper.resumeCancellableWithDefaults(IntrinsicsKt.intercepted(uCont), CoroutineUtils.recoverResult(value, uCont), null, 2);
    }

    @Override
    public void resume(@Nullable Object value) {
        tryResume(value);
    }
}
