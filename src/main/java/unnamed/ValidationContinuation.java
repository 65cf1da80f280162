/*
 * Continuation for VirtualCardViewModel.loadRechargeAmounts. When resumed, it stores the incoming
 * result, marks its label and calls that method again with itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationContinuation extends ContinuationImpl
{
    public Object savedInput;
    public int label;
    public final VirtualCardViewModel presenter;
    public Object savedResult;
    
    public ValidationContinuation(final VirtualCardViewModel presenter, final Continuation<? super ValidationContinuation> continuation2) {
        super((Continuation)continuation2);
        this.presenter = presenter;
    }
    
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object savedInput) {
        this.savedInput = savedInput;
        // OR-ing in the sign bit keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return VirtualCardViewModel.loadRechargeAmounts(this.presenter, this);
    }
}
