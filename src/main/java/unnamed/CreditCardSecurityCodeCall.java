/*
 * Coroutine body that gets a credit card's security code. It builds a
 * SingleSelectCreditCardSecurityCodeRequest from the captured detail response, user, card and
 * security header, sends it synchronously, and parses the JSON reply with Gson. A parsed reply is
 * wrapped in a ValueResult, and every failure becomes a ServiceErrorResult3 rather than an
 * exception, so callers tell the outcomes apart by result type.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.digitalCreditCard.data.SingleSelectCreditCardSecurityCodeResponse;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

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

public final class CreditCardSecurityCodeCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardItem $cardItem;
    public final SingleSelectCreditCardDetailResponse $response;
    public final SecurityHeader $securityHeader;
    public final UserData $userData;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh copy bound to the given continuation and runs it at once,
        // resuming with Unit.
        return ((CreditCardSecurityCodeCall) (Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public CreditCardSecurityCodeCall(SingleSelectCreditCardDetailResponse singleSelectCreditCardDetailResponse, UserData userData, CardItem cardItem, SecurityHeader securityHeader, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, continuation);
        this.$response = singleSelectCreditCardDetailResponse;
        this.$userData = userData;
        this.$cardItem = cardItem;
        this.$securityHeader = securityHeader;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The scope argument is not used; only the four captured values and the new completion go
        // into the copy.
        return (Continuation) new CreditCardSecurityCodeCall(this.$response, this.$userData, this.$cardItem, this.$securityHeader, completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object it) {
        // If the coroutine was resumed with a failure, this rethrows it before any request is
        // sent.
        ResultKt.throwOnFailure(it);
        try {
            JsonObject response = BSRequestManager.sendRequest(new SingleSelectCreditCardSecurityCodeRequest(this.$response, this.$userData, this.$cardItem, this.$securityHeader).build());
            SingleSelectCreditCardSecurityCodeResponse resp = new Gson().fromJson(response.toString(), SingleSelectCreditCardSecurityCodeResponse.class);
            return new ValueResult(resp);
        } catch (CmmException e) {
            // Service errors are passed on with their original exception.
            return new ServiceErrorResult3(e);
        } catch (Exception e2) {
            // Any other failure is replaced by a generic error keyed by the service name. This
            // includes a Gson parse error, or a null reply that fails on toString.
            CmmException ofErrorCode = CmmException.ofErrorCode("SingleSelectCreditCardSecurityCode");
            Intrinsics.checkNotNullExpressionValue(ofErrorCode, "createUnknownError(\"Sing\u2026tCreditCardSecurityCode\")");
            return new ServiceErrorResult3(ofErrorCode);
        }
    }
}
