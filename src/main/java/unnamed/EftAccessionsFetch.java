/*
 * Suspend lambda that runs a request for a user's EFT accessions and returns its outcome as a
 * result value instead of throwing. Calling invoke builds a fresh copy with the same userId and
 * accession list, and that copy runs invokeSuspend. invokeSuspend builds the service request,
 * sends it through BSRequestManager and parses the JSON reply with Gson.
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

public final class EftAccessionsFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String userId;
    public final List<EftAccessions> accessions;

    @Override
    public Object invoke(Object o, Object continuation) {
        // Each call runs on a new instance, so a run never reuses another run's continuation.
        return new EftAccessionsFetch(userId, accessions, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public EftAccessionsFetch(String userId, List<EftAccessions> accessions, Continuation<? super EftAccessionsFetch> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.accessions = accessions;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EftAccessionsFetch(userId, accessions, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object resumeValue) {
        // Rethrows the failure if the resume value carries one, before any request is built.
        ResultKt.throwOnFailure(resumeValue);

        Result5 result;
        try {
            EftAutodebitStopAnnulmentService eftAutodebitStopAnnulmentService = new EftAutodebitStopAnnulmentService(
                    userId, accessions);

            // The reply is awaited here, and the Gson step below parses it as an
            // AutodebitsResponse.
            JsonObject jsonResponse = BSRequestManager.sendRequest(eftAutodebitStopAnnulmentService.build());

            Gson gson = new Gson();
            Object parsed = gson.fromJson(jsonResponse.toString(), AutodebitsResponse.class);
            // Throws if Gson returned null, so a null response never reaches ValueResult.
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026ss.java\n                )");
            AutodebitsResponse autodebitsResponse = (AutodebitsResponse) parsed;
            result = new ValueResult<>(autodebitsResponse);
        } catch (CmmException exception) {
            result = new ServiceErrorResult3(exception);
        }

        return result;
    }
}
