/*
 * Kotlin coroutine continuation for CameraDeviceViewModel.executeSuspending. It holds the
 * function's label and three saved values. When resumed, it stores the result and calls
 * executeSuspending again, passing itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int label;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The result is stored before re-entry so executeSuspending can read the resumed value
        // from this continuation.
        this.result = result;
        // flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return CameraDeviceViewModel.executeSuspending(this.owner, null, this);
    }

    public SuspendContinuation4(CameraDeviceViewModel owner, Continuation completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    public final CameraDeviceViewModel owner;
    public Object result;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
}
