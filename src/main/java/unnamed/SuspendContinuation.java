/*
 * Holds the suspended state of VirtualCardViewModel.loadCardForAction: the view model, a label and
 * slots for values saved across a suspension. On resume, invokeSuspend stores the delivered value
 * in result, sets the sign bit of label and calls loadCardForAction again with a null argument and
 * itself as the continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final VirtualCardViewModel viewModel;

    public SuspendContinuation(VirtualCardViewModel virtualCardViewModel, Continuation<? super SuspendContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = virtualCardViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return VirtualCardViewModel.loadCardForAction(this.viewModel, null, this);
    }
}
