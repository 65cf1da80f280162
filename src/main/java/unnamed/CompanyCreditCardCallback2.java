/*
 * Handles the company business credit card lookup for an amount-and-account fragment. Both
 * outcomes dismiss the shared progress dialog, then call populateAccounts with true on success or
 * false on error.
 */
package unnamed;

public class CompanyCreditCardCallback2 implements ReceiptCallback {
    public final AmountAndAccountFragment fragment;

    public CompanyCreditCardCallback2(AmountAndAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Assigned first, so the parsed detail is in place when populateAccounts runs.
        fragment.companyBusinesCreditCard = InvoiceHelper.parseBusinessDetail(receipt);
        fragment.populateAccounts(true);
    }

    @Override
    public void onError(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.populateAccounts(false);
    }
}
