/*
 * Receipt callback for a debit-accounts request. It reads the "banelcoDebitAccounts" array from
 * the response and keeps it in a one-slot array shared with the caller. It then reports the
 * converted accounts, or an error, to a ResponseCallback.
 */
package unnamed;

public class DebitAccountsCallback implements ReceiptCallback {

    public final DataRepository handler;
    public final JsonArray[] accountsHolder;
    public final ResponseCallback callback;
    public final PaymentContracts.PaymentType selectAccountRequest;

    public DebitAccountsCallback(DataRepository handler, JsonArray[] accountsHolder, ResponseCallback callback, PaymentContracts.PaymentType selectAccountRequest) {

        this.handler = handler;
        this.accountsHolder = accountsHolder;
        this.callback = callback;
        this.selectAccountRequest = selectAccountRequest;
    }

    @Override
    public void onError(JsonObject responseJson) {
        callback.onError(handler.responseHandler.parseCmmError(responseJson));
    }

    @Override
    public void onReceiptReady(JsonObject responseJson) {
        // The slot is written even when the value is null, so a caller reading it later sees this
        // response's outcome.
        accountsHolder[0] = responseJson.getArray("banelcoDebitAccounts");
        if (accountsHolder[0] != null) {
            callback.onSuccess(handler.responseHandler.toArsAccounts(accountsHolder[0]));
        } else {
            // A missing array is reported as an error whose message comes from the stored payment
            // type.
            callback.onError(ServiceError.fromMessage(handler.getErrorMessage(selectAccountRequest), "massiveSelectAccountDebitForTransfer"));
        }
    }
}
