/*
 * Coroutine body that builds an EftDebitsStopRequest for an account and a list of accessions and
 * sends it through BSRequestManager. It parses the JSON reply into AutodebitsResponse with Gson
 * and wraps the result in a ValueResult. A CmmException from the request becomes a
 * ServiceErrorResult3 instead of propagating. invoke makes a fresh instance through create and
 * runs its body at once.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import com.google.gson.Gson;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EftAccessionFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accountId;
    public final List<EftAccessions> accessions;

    public EftAccessionFetcher(String accountId, List<EftAccessions> accessions, Continuation<? super EftAccessionFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.accountId = accountId;
        this.accessions = accessions;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call gets a new instance bound to the given continuation, so runs share no
        // coroutine state. create ignores the scope argument.
        return ((EftAccessionFetcher) (Continuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(result);
        try {
            // The body contains no suspension point, so the request runs synchronously and the
            // whole body finishes within one invokeSuspend call.
            JsonObject response = BSRequestManager.sendRequest(
                    new EftDebitsStopRequest(accountId, accessions).build()
            );
            AutodebitsResponse parsed = new Gson().fromJson(
                    response.toString(),
                    AutodebitsResponse.class
            );
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       …ss.java\n                )");
            return new ValueResult(parsed);
        } catch (CmmException exception) {
            return new ServiceErrorResult3(exception);
        }
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object result, @NotNull Continuation<?> continuation) {
        return (Continuation) new EftAccessionFetcher(accountId, accessions, (Continuation) continuation);
    }
}
