/*
 * Receipt callback for a payment fragment. Both outcomes first dismiss the shared progress dialog.
 * An error refreshes the account spinner with false, while a ready receipt stores the parsed
 * business detail on the fragment and repopulates the spinner with true.
 */
package unnamed;

public class CompanyCreditCardCallback3 implements ReceiptCallback {

    public final PaymentFragment fragment;

    public CompanyCreditCardCallback3(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        PaymentFragment.refreshAccountSpinner(fragment, false);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.companyBusinesCreditCard = InvoiceHelper.parseBusinessDetail(json);
        fragment.populateAccountSpinner(true);
    }
}
