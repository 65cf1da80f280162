/*
 * Ends the transfer flow after the customer lookup. Whether the lookup fails or succeeds, it
 * closes the progress dialog, records the last service error text, opens the third-party transfer
 * screen with the flow's account book and reports a null result.
 */
package unnamed;

public class CustomerRequestCallback implements ReceiptCallback {

    public final AccountsLoadCallback accountsLoadCallback;

    public CustomerRequestCallback(final AccountsLoadCallback accountsLoadCallback){
        this.accountsLoadCallback = accountsLoadCallback;
    }

    @Override
    public void onError(final JsonObject errorResult) {
        ProgressDialogManager.getInstance().dismissDialog();
        TransferUtils.reportLastServiceError(MacroUtils.formatErrorMessage(errorResult, false));
        TransferUtils.openThirdPartyTransfer(this.accountsLoadCallback.transferFlow.activity,
                this.accountsLoadCallback.transferFlow.accountBook);
        this.accountsLoadCallback.transferFlow.resultCallback.onResult(null);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt){
        ProgressDialogManager.getInstance().dismissDialog();
        // An empty string records that this lookup raised no error, overwriting any earlier
        // message.
        TransferUtils.reportLastServiceError("");
        TransferUtils.openThirdPartyTransfer(this.accountsLoadCallback.transferFlow.activity,
                this.accountsLoadCallback.transferFlow.accountBook);
        this.accountsLoadCallback.transferFlow.resultCallback.onResult(null);
    }
}
