/*
 * First step of a two-request chain. On a receipt it takes the accounts array and stores it in the
 * shared one-slot array. It then starts an AccountBalanceRequest with the user's id number and id
 * type, and hands the same array, callback and payment type on to AccountBalanceCallback. A
 * failure in this step is parsed by the owner's response handler before it reaches the callback.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

public class MassiveSelectAccountCallback implements ReceiptCallback {
    /**
     * One-element array shared with AccountBalanceCallback, so both steps read and write the same
     * accounts result.
     */
    public final JsonArray[] accountResults;
    public final PaymentContracts.PaymentType balanceCallback;
    public final ResponseCallback callback;
    public final DataRepository owner;
    public final UserContext userContext;

    public MassiveSelectAccountCallback(DataRepository feature, JsonArray[] accountResults, UserContext userContext, ResponseCallback responseCallback, PaymentContracts.PaymentType paymentType) {
        this.owner = feature;
        this.accountResults = accountResults;
        this.userContext = userContext;
        this.callback = responseCallback;
        this.balanceCallback = paymentType;
    }

    @Override
    public void onError(JsonObject serviceFailure) {
        this.callback.onError(this.owner.responseHandler.parseError(serviceFailure));
    }

    @Override
    public void onReceiptReady(JsonObject serviceResponse) {
        this.accountResults[0] = serviceResponse.getAsJsonArray("accounts");
        if (this.accountResults[0] != null) {
            // The cast requires the UserContext to be the generated $AutoValue_UserContext, whose
            // fields are then read directly.
            $AutoValue_UserContext context = ($AutoValue_UserContext) this.userContext;
            new AccountBalanceRequest(this.accountResults[0], context.idNumber, context.idTypeMnemonic)
                    .execute(new AccountBalanceCallback(this.owner, this.accountResults, this.callback, this.balanceCallback));
        } else {
            // With no accounts array, the chain stops and sends an error result built for the
            // payment type and tagged with the massiveSelectAccountBalanceUpdated event.
            this.callback.onError(ServiceResults.withEvent(this.owner.createResult(this.balanceCallback), "massiveSelectAccountBalanceUpdated"));
        }
    }
}
