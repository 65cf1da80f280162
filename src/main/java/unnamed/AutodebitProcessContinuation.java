/*
 * Coroutine body that posts a reverse-debit request built from a base URL, a token and a reversal
 * history, then parses the JSON reply with Gson into an AutodebitProcessResponse. The request runs
 * synchronously inside invokeSuspend, with no suspension point. The parsed reply is wrapped in a
 * ValueResult. A CmmException becomes a ServiceErrorResult3, so callers get a result object rather
 * than that exception.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AutodebitProcessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String baseUrl;
    public final String token;
    public final EftAccessionsReversaHist reversalHistory;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new AutodebitProcessContinuation(baseUrl, token, reversalHistory, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object response) {
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the
        // request.
        ResultKt.throwOnFailure(response);
        Result5 result;
        try {
            // The alias is appended in matrix-parameter style, so base "…/reversa" with alias "u1"
            // becomes "…/reversa;userName=u1;".
            JsonObject json = BSRequestManager.sendRequest(new ReverseDebitRequest(baseUrl + ";userName=" + BanelcoSessionHelper.getAuthenticationAlias() + ";", token, reversalHistory).build());
            Object parsed = new Gson().fromJson(json.toString(), AutodebitProcessResponse.class);
            // Throws NullPointerException if Gson yields null, for example for a JSON null body,
            // and that exception is not caught below.
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026ss.java\n                )");
            AutodebitProcessResponse processResponse = (AutodebitProcessResponse) parsed;
            result = new ValueResult<>(processResponse);
        } catch (CmmException e) {
            result = new ServiceErrorResult3(e);
        }

        return result;
    }

    public AutodebitProcessContinuation(String baseUrl, String token, EftAccessionsReversaHist reversalHistory, Continuation<? super AutodebitProcessContinuation> continuation) {
        // Arity 2 matches the Function2 signature of invoke.
        super(2, (Continuation) continuation);
        this.baseUrl = baseUrl;
        this.token = token;
        this.reversalHistory = reversalHistory;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Each call builds a new instance carrying the same captured fields, so no state is shared
        // between runs.
        return (Continuation<Unit>) (Continuation) new AutodebitProcessContinuation(baseUrl, token, reversalHistory, (Continuation) continuation);
    }
}
