/*
 * Runs a coroutine body that requests trace-parts shipping data for a part id and a customer id
 * and returns a typed result instead of throwing. The request is sent directly inside
 * invokeSuspend and never suspends. A non-empty response is parsed with Gson into
 * ShippingPartResponse and wrapped in a ValueResult. An empty response or any exception becomes a
 * ServiceErrorResult3.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectPartsShippingCall extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result5>, Object> {
    public final String tracePartsId;
    public final String customerId;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Result5> continuation) {
        // Each call runs on a fresh copy with the same ids, so one instance can be invoked many
        // times.
        return new SelectPartsShippingCall(this.tracePartsId, this.customerId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public SelectPartsShippingCall(String tracePartsId, String customerId, Continuation<? super SelectPartsShippingCall> continuation) {
        super(2, (Continuation) continuation);
        this.tracePartsId = tracePartsId;
        this.customerId = customerId;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // made.
        ResultKt.throwOnFailure(result);
        Result5 callResult;
        try {
            JsonObject response = BSRequestManager.sendRequest(new TracePartsShippingRequest(this.tracePartsId, this.customerId).build());
            // An empty response object counts as failure and is reported the same way as an
            // unexpected exception.
            if (response.length() > 0) {
                Object parsed = new Gson().fromJson(response.toString(), ShippingPartResponse.class);
                callResult = new ValueResult<>(parsed);
            } else {
                CmmException error = CmmException.createUnknownError("MassiveSelectTracePartsShipping");
                callResult = new ServiceErrorResult3(error);
            }
        } catch (CmmException e) {
            // CmmException is passed on unchanged, so the caller sees the service's own error.
            callResult = new ServiceErrorResult3(e);
        } catch (Exception e) {
            // Every other exception, including Gson parse errors, becomes the same generic unknown
            // error under the "MassiveSelectTracePartsShipping" label.
            CmmException error = CmmException.createUnknownError("MassiveSelectTracePartsShipping");
            callResult = new ServiceErrorResult3(error);
        }
        return callResult;
    }

    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectPartsShippingCall(this.tracePartsId, this.customerId, (Continuation) continuation);
    }
}
