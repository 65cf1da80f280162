/*
 * Suspend lambda that sends a ModifyVirtualCardBookService request for the view model's id and the
 * given screen name, and turns the outcome into a state object. The request runs synchronously
 * inside invokeSuspend with no suspension point; the reply's string form is wrapped in
 * SuccessState, and a CmmException becomes a ServiceErrorResult.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $screenName;
    public final CardAccount viewModel;

    /**
     * Arity 2 matches the two-argument Function2 contract.
     */
    public LoadAccountCoroutine(CardAccount cardAccountViewModel, String str, Continuation<? super LoadAccountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cardAccountViewModel;
        this.$screenName = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Builds a fresh instance carrying the same view model and screen name, bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new LoadAccountCoroutine(this.viewModel, this.$screenName, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // Rethrows if the result this lambda was resumed with holds a failure.
        ResultKt.throwOnFailure($result);
        GenericBase result;
        try {
            result = new SuccessState<>(String.valueOf(BSRequestManager.sendRequest(new ModifyVirtualCardBookService(this.viewModel.id, this.$screenName).toRequest())));
        } catch (CmmException e) {
            result = new ServiceErrorResult(Result.Companion.fromException(e));
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance with p2 as continuation and runs it at once; p1 is not
        // used.
        return new LoadAccountCoroutine(this.viewModel, this.$screenName, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }
}
