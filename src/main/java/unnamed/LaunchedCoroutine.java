/*
 * Coroutine job whose block is wrapped into a continuation at construction but not run then;
 * onCancellation is what starts it, through the cancellable start helper.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchedCoroutine extends ErrorHandlerTask {
    @NotNull
    public final Continuation<Unit> continuation;

    public LaunchedCoroutine(@NotNull CoroutineContextNode parentContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, false);
        // This job is passed as both the receiver and the completion, so the block runs with this
        // job as its scope and its result completes this job.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onCancellation() {
        CoroutineUtils.startCoroutineCancellable(this.continuation, this);
    }
}
