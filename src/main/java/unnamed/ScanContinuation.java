/*
 * Continuation for the suspending VirtualCardViewModel.loadAccounts call. It holds that call's
 * resume label, a spilled local and the last result. When resumed, it stores the result, sets the
 * sign bit of label and re-enters loadAccounts with itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public Object spilledState;
    public int label;
    public final VirtualCardViewModel owner;
    public Object result;

    public ScanContinuation(VirtualCardViewModel virtualCardViewModel, Continuation<? super ScanContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = virtualCardViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit is Kotlin's convention by which a suspend function knows it is
        // being resumed with its own continuation rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return VirtualCardViewModel.loadAccounts(this.owner, this);
    }
}
