/*
 * Coroutine body that sends the judicial payment processing request and wraps its result. It
 * captures the user data, a token, the earlier account-selection response, the chosen account and
 * a security header, then builds a request from them and sends it. The JSON reply is parsed with
 * Gson, and the body returns either a success holding the response or a failure holding the
 * CmmException.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse;
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse;
import ar.bramevan.custom.login.UserData;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessJudicialPaymentCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountItem account;
    public final SecurityHeader securityHeader;
    public final SelectAccoutJudicialPaymentResponse selectResponse;
    public final String token;
    public final UserData userData;

    public ProcessJudicialPaymentCall(UserData userData, String str, SelectAccoutJudicialPaymentResponse selectAccountJudicialPaymentResponse, AccountItem accountItem, SecurityHeader securityHeader, Continuation<? super ProcessJudicialPaymentCall> continuation) {
        super(2, (Continuation) continuation);
        this.userData = userData;
        this.token = str;
        this.selectResponse = selectAccountJudicialPaymentResponse;
        this.account = accountItem;
        this.securityHeader = securityHeader;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Both create and invoke build a fresh instance with the same captured values, so each run
        // starts from its own state.
        return (Continuation<Unit>) (Continuation) new ProcessJudicialPaymentCall(this.userData, this.token, this.selectResponse, this.account, this.securityHeader, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Starts the body at once, with Unit as the value it resumes with.
        return new ProcessJudicialPaymentCall(this.userData, this.token, this.selectResponse, this.account, this.securityHeader, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object data) {
        // Rethrows when resumed with a failed result, before any request is sent.
        ResultKt.throwOnFailure(data);
        Outcome success2;
        try {
            // sendRequest returns the reply directly, so the body never suspends and finishes
            // within a single invokeSuspend call.
            JsonObject sendRequest = BSRequestManager.sendRequest(new ProcessJudicialPaymentRequest(this.userData, this.token, this.selectResponse, this.account, this.securityHeader).build());
            Object fromJson = new Gson().fromJson(sendRequest.toString(), ProcessAccountJudicialPaymentResponse.class);
            // Fails if Gson returns null instead of a response object.
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       \u2026ss.java\n                )");
            ProcessAccountJudicialPaymentResponse response = (ProcessAccountJudicialPaymentResponse) fromJson;
            success2 = new OutcomeSuccess<>(response);
        } catch (CmmException e) {
            success2 = new OutcomeFailure(e);
        }
        return success2;
    }
}
