/*
 * Runs as a two-argument suspend lambda that fetches the LossReason enum list in a single request
 * and returns a Result5: a ValueResult with the parsed list, or a ServiceErrorResult3 carrying the
 * failure. A CmmException is wrapped as is, and any other Exception is replaced by a generic
 * unknown error, so request failures come back as results rather than being thrown.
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

public final class LossReasonLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public LossReasonLoader(Continuation<? super LossReasonLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LossReasonLoader((Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Ignores the scope argument and runs a fresh instance bound to the completion, so each
        // call performs the request anew.
        return new LossReasonLoader((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object resumeResult) {
        Result5 result;
        // Rethrows if the lambda was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(resumeResult);
        try {
            result = new ValueResult(SelectEnumParser.Companion.parseEnumList(BSRequestManager.sendRequest(new MassiveSelectEnumByNameService("MB", "AR", "LossReason", "es", null).build())));
        } catch (CmmException e) {
            result = new ServiceErrorResult3(e);
        } catch (Exception e) {
            CmmException unknownError = CmmException.createUnknownError("MassiveSelectEnumByNameHelper");
            Intrinsics.checkNotNullExpressionValue(unknownError, "createUnknownError(\"Mass\u2026eSelectEnumByNameHelper\")");
            result = new ServiceErrorResult3(unknownError);
        }
        return result;
    }
}
