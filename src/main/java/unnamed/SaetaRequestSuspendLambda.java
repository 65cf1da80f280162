/*
 * A coroutine body that builds a SaetaContextRequest from the stored SaetaContextRequired, sends
 * it with ServiceRequests.doRequest, and turns the JSON reply into a result through
 * SaetaResponse.Companion.fromJson. A CmmException thrown while sending or parsing becomes a
 * ServiceErrorResult2 holding the converted error, so the caller gets a result value instead. Both
 * create and invoke build a new instance tied to the given continuation before the body runs.
 */
package unnamed;

import ar.bramevan.custom.saeta.data.SaetaContextRequired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SaetaRequestSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaetaContextRequired required;

    public SaetaRequestSuspendLambda(SaetaContextRequired saetaContextRequired, Continuation<? super SaetaRequestSuspendLambda> continuation) {
        // Arity 2 matches Function2: the first invoke argument plus the continuation.
        super(2, (Continuation) continuation);
        this.required = saetaContextRequired;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaetaRequestSuspendLambda(this.required, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance bound to the passed continuation, so coroutine state is
        // never shared with this one.
        return new SaetaRequestSuspendLambda(this.required, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // If the coroutine was resumed with a failure, this throws it before any request is sent.
        ResultKt.throwOnFailure(obj);
        GenericBase result;
        try {
            SaetaResponse.Companion companion = SaetaResponse.Companion;
            JsonObject response = ServiceRequests.doRequest(new SaetaContextRequest(this.required).build());
            // Kotlin's null check throws a NullPointerException here if doRequest returned null.
            Intrinsics.checkNotNullExpressionValue(response, "doRequest(\n             \u2026ata\n                    )");
            result = companion.fromJson(response);
        } catch (CmmException e) {
            // Only CmmException is converted, and any other exception propagates to the coroutine.
            result = new ServiceErrorResult2(SaetaResponse.Companion.toError(e));
        }
        return result;
    }
}
