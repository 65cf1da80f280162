/*
 * Holds the suspended state of LinkedAccountsViewModel.loadAmounts: the value to resume with, a
 * label and one saved object slot. On resumption it stores the incoming result, sets the sign bit
 * of label and calls loadAmounts again, passing the view model and itself as the continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final LinkedAccountsViewModel this$0;

    public OwnerSuspendContinuation(LinkedAccountsViewModel linkedAccountsViewModel, Continuation<? super OwnerSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = linkedAccountsViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object loadAmountsResult;
        this.result = obj;
        // Keeps the low bits and sets the top one; for example, label 1 becomes 0x80000001, a
        // negative int.
        this.label |= Integer.MIN_VALUE;
        loadAmountsResult = LinkedAccountsViewModel.loadAmounts(this.this$0, this);
        return loadAmountsResult;
    }
}
