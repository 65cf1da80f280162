/*
 * Coroutine body that builds a request from two strings, sends it, and returns either a success
 * result holding the response or a service-error result. create makes a fresh instance bound to a
 * new continuation. invoke calls create and then runs invokeSuspend directly. invokeSuspend does
 * all its work without suspending.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DoRequestSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String firstArg;
    public final String secondArg;


    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Copies both captured strings into a new instance, so each run has its own state.
        return (Continuation<Unit>) (Continuation) (new DoRequestSuspend(this.firstArg, this.secondArg, (Continuation) completion));
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Passes Unit as the initial result, which throwOnFailure lets through.
        return ((DoRequestSuspend) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        GenericBase outcome;
        // Rethrows if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);

        try {
            ResultFactory.Companion companion = ResultFactory.Companion;
            ApiPlatformModuleFactory request = new ApiPlatformModuleFactory(firstArg, secondArg);
            JsonObject response = BSRequestManager.sendRequest(request.getSession());
            // Throws a NullPointerException carrying the Kotlin-generated call text if the
            // response is null.
            Intrinsics.checkNotNullExpressionValue(response, "doRequest(\n             \u2026ata\n                    )");
            outcome = companion.success(response);
        } catch (CmmException error) {
            outcome = new ServiceErrorResult2(ResultFactory.Companion.failure(error));
        }
        return outcome;
    }

    public DoRequestSuspend(String firstArg, String secondArg, Continuation<? super DoRequestSuspend> completion) {
        // The arity 2 matches Function2's two parameters, scope and completion.
        super(2, (Continuation) completion);
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
