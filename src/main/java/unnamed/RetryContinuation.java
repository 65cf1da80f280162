/*
 * Holds the suspended state of LinkedAccountsViewModel.fetchUserCuit: saved arguments, the last
 * resume value and the label. On resume it re-enters that method with itself as the continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object result;
    public int label;

    public final LinkedAccountsViewModel this$0;

    public RetryContinuation(LinkedAccountsViewModel linkedAccountsViewModel, Continuation<? super RetryContinuation> cc) {
        super((Continuation) cc);
        this.this$0 = linkedAccountsViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that tells the
        // re-entered method this is a resume of an existing continuation.
        this.label |= Integer.MIN_VALUE;
        return LinkedAccountsViewModel.fetchUserCuit(this.this$0, null, this);
    }
}
