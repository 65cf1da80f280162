package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the continuation created from the given block and starts it when {@link #startContinuation()} is called.
 */
public final class CoroutineHolder<T> extends CallbackRequest<T> {
    @NotNull
    public final Continuation<Unit> continuation;

    public CoroutineHolder(@NotNull CoroutineContextNode context, @NotNull BiFunction<? super CoroutineScoped, ? super Continuation<? super T>, ?> block) {
        super(context, false);

        // The continuation is built once, at construction. startContinuation only starts it,
        // cancellably, and does not rebuild it.
        continuation = CoroutineUtils.createContinuation(block, this, this);
    }

    @Override
    public void startContinuation() {
        CoroutineUtils.startCancellable(continuation, this);
    }
}
