/*
 * Suspend-lambda body that fetches a history through an EftAccessionsHistRequest built from eight
 * string fields. invokeSuspend sends the request with BSRequestManager, parses the JSON reply with
 * Gson into AutodebitHistoryResponse and wraps it in a ValueResult. A CmmException becomes a
 * ServiceErrorResult3 instead. create copies all fields into a new instance bound to the given
 * continuation, and invoke runs that copy straight away.
 */
package unnamed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UserDataFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String profileId;

    public final String prov;

    public final String num;

    public final String clientId;

    public final String queryId;

    public final String type;

    public final String interval;

    /**
     * Holds the constructor's rol argument and is passed as the last request parameter.
     */
    public final String str;

    public UserDataFetchJob(String profileId, String prov, String num, String clientId, String queryId, String type, String interval, String rol, Continuation<? super UserDataFetchJob> $completion) {
        // The arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) $completion);
        this.profileId = profileId;
        this.prov = prov;
        this.num = num;
        this.clientId = clientId;
        this.queryId = queryId;
        this.type = type;
        this.interval = interval;
        this.str = rol;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        Result5 result;
        // If the resumed value carries a failure, it is rethrown here and no request is sent.
        ResultKt.throwOnFailure($result);
        try {
            JsonObject res = BSRequestManager.sendRequest(new EftAccessionsHistRequest(this.profileId, this.prov, this.num, this.clientId, this.queryId, this.type, this.interval, this.str).build());
            // The reply is turned back into text so that Gson can parse it into the response type.
            Object dataResponse = new Gson().fromJson(res.toString(), AutodebitHistoryResponse.class);
            Intrinsics.checkNotNullExpressionValue(dataResponse, "Gson().fromJson(\n       \u2026ss.java\n                )");
            AutodebitHistoryResponse response = (AutodebitHistoryResponse) dataResponse;
            result = new ValueResult<>(response);
        } catch (CmmException clientError) {
            // Only CmmException is turned into a result; any other exception, including a Gson
            // parse failure, propagates to the caller.
            result = new ServiceErrorResult3(clientError);
        }
        return result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Works on a fresh copy from create, so this instance's fields are reused without changing
        // it, and the body runs with Unit as the resumed value.
        return ((UserDataFetchJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object $this$create, @NotNull Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new UserDataFetchJob(this.profileId, this.prov, this.num, this.clientId, this.queryId, this.type, this.interval, this.str, (Continuation) continuation2);
    }
}
