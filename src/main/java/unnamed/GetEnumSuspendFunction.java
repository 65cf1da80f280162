/*
 * Coroutine body that looks up an enum entry by type and name through a remote request, then wraps
 * the parsed reply as a success or a service-error result. invoke builds a new instance bound to
 * the given continuation and runs its body at once. create builds the same kind of instance
 * without running it. The body has no suspension points, so it finishes within a single
 * invokeSuspend call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GetEnumSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder service$inlined;
    public final String enumType;
    public final String enumValue;

    public GetEnumSuspendFunction(ContextHolder contextHolder, String requestedType, String requestedValue, Continuation<? super GetEnumSuspendFunction> continuation) {
        super(2, (Continuation) continuation);
        this.service$inlined = contextHolder;
        this.enumType = requestedType;
        this.enumValue = requestedValue;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // sent.
        ResultKt.throwOnFailure($result);
        Object result;
        try {
            // Sends the request synchronously with the requested type and value, placed between
            // fixed string arguments. The reply is parsed by GetEnumRes.parse.
            JsonObject response = new RequestSender(this.service$inlined.ctx, "").sendRequest(new MassiveSelectEnumByNameService(this.enumType, "ar", this.enumValue, "es", "").build());
            result = new SuccessResult<>(GetEnumRes.parse(response));
        } catch (CmmException e) {
            result = new ServiceErrorResult3(e);
        }
        return result;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetEnumSuspendFunction(this.service$inlined, this.enumType, this.enumValue, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        return new GetEnumSuspendFunction(this.service$inlined, this.enumType, this.enumValue, completion).invokeSuspend(Unit.INSTANCE);
    }
}
