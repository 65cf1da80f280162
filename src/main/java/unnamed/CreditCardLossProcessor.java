/*
 * Coroutine body that reports a lost or stolen credit card. It reads a role string from resources,
 * builds a CreditCardLossRequest from the card, user, complaint data and security header, and
 * sends it through BSRequestManager. The response becomes a result object. Kotlin's SuspendLambda
 * machinery calls create or invoke to get a fresh instance bound to a continuation. invokeSuspend
 * then runs the whole body in one step, with no suspension points.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardLossProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String cardId;
    public final UserData userData;
    public final DataComplaint requestParams;
    public final SecurityHeader securityHeader;
    public final SecurityHeaderLoader appContext;

    @Override
    public Object invoke(Object coroutineScoped, Object continuation) {
        // Ignores the scope argument and runs a new copy bound to the given continuation, passing
        // Unit as the starting result.
        return new CreditCardLossProcessor(this.cardId, this.userData, this.requestParams, this.securityHeader, this.appContext, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Result5 outcome;
        // Rethrows when the incoming result is a failure; this check sits outside the try below.
        ResultKt.throwOnFailure(result);
        try {
            String roleText = appContext.ctx.getString(R.string.rol_robo_extravio_tc);
            Intrinsics.checkNotNullExpressionValue(roleText, "ctx.getString(R.string.rol_robo_extravio_tc)");
            JsonObject response = BSRequestManager.sendRequest(new CreditCardLossRequest(this.cardId, this.userData, this.requestParams, this.securityHeader, roleText).build());
            // An empty response becomes an unknown service error. A non-empty one is searched
            // along the nested path creditCard.reportingCode.
            if (response.length() > 0) {
                Object reportingCodeValue = JsonUtils.findValue("creditCard.reportingCode", response);
                String reportingCode = reportingCodeValue != null ? reportingCodeValue.toString() : null;
                // A blank code counts the same as a missing one and gives an ERROR response rather
                // than a service error. For example, "" yields ERROR, while "123" yields COMPLAINT
                // carrying "123".
                if (reportingCode == null || reportingCode.length() == 0) {
                    outcome = new ValueResult<>((Object) new ComplaintResponse("ERROR", null, 2));
                } else {
                    outcome = new ValueResult<>((Object) new ComplaintResponse("COMPLAINT", reportingCode));
                }
            } else {
                CmmException unknownError = CmmException.ofErrorCode("processCreditCardLossAndStolen");
                Intrinsics.checkNotNullExpressionValue(unknownError, "createUnknownError(\"proc\u2026CreditCardLossAndStolen\")");
                outcome = new ServiceErrorResult3(unknownError);
            }
        } catch (Exception e) {
            // Any exception from the request, including a resource lookup failure, becomes a
            // service error tagged with the operation name instead of propagating.
            outcome = AppUtils3.toServiceError(e, "processCreditCardLossAndStolen");
        }
        return outcome;
    }

    public CreditCardLossProcessor(String cardId2, UserData userData, DataComplaint params, SecurityHeader securityHeader2, SecurityHeaderLoader headerLoader, Continuation<? super CreditCardLossProcessor> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        this.cardId = cardId2;
        this.userData = userData;
        this.requestParams = params;
        this.securityHeader = securityHeader2;
        this.appContext = headerLoader;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreditCardLossProcessor(this.cardId, this.userData, this.requestParams, this.securityHeader, this.appContext, (Continuation) continuation);
    }
}
