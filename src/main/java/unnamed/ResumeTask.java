/*
 * Runnable that, when run, resumes the stored continuation with Unit through resumeInDispatcher
 * and the given dispatcher.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class ResumeTask implements Runnable {
    @NotNull
    public final ResumableContinuation2<Unit> continuation;
    @NotNull
    public final CoroutineDispatcher dispatcher;

    public ResumeTask(@NotNull CoroutineDispatcher dispatcher, @NotNull ResumableContinuation2<? super Unit> continuation) {
        this.dispatcher = dispatcher;
        // Unchecked cast from a continuation of a supertype of Unit; it holds because run only
        // ever passes Unit.INSTANCE.
        this.continuation = (ResumableContinuation2<Unit>) continuation;
    }

    @Override
    public void run() {
        this.continuation.resumeInDispatcher(this.dispatcher, Unit.INSTANCE);
    }
}
