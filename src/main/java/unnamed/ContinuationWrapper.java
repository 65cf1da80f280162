/*
 * Wraps a continuation with a replacement context. Results are forwarded untouched to the wrapped
 * continuation, while getContext reports the given CoroutineContextNode in place of the wrapped
 * continuation's own context.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineFrame {

    @NotNull
    public final Continuation<T> uCont;

    @NotNull
    public final CoroutineContextNode context;

    public ContinuationWrapper(@NotNull Continuation<? super T> uCont, @NotNull CoroutineContextNode context) {
        this.uCont = (Continuation<T>) uCont;
        this.context = context;
    }

    @Nullable
    @Override
    public CoroutineFrame getCallerFrame() {
        // The wrapped continuation counts as the caller frame only when it is itself a
        // CoroutineFrame; otherwise a walk up the frames stops here.
        return uCont instanceof CoroutineFrame ? (CoroutineFrame) uCont : null;
    }

    @NotNull
    @Override
    public CoroutineContextNode getContext() {
        return context;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
        uCont.resumeWith(result);
    }
}
