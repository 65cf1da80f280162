/*
 * Receipt callback for the pay-credit-card screen. Both outcomes first dismiss the shared progress
 * dialog. An error is then shown by the activity, and a success refills the fragment's accounts
 * with the debit accounts for RF-02-09.
 */
package unnamed;

import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

public class PayCreditCardCallback3 implements ReceiptCallback {

    public final PayCreditCardFragment fragment;

    public PayCreditCardCallback3(PayCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject serviceFailure) {
        // The cast requires the fragment to be attached to a PayCreditCardActivity.
        ProgressDialogManager.getInstance().dismissDialog();
        ((PayCreditCardActivity) fragment.getActivity()).showApiError(serviceFailure, false);

    }

    @Override
    public void onReceiptReady(JsonObject serviceResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        PayCreditCardFragment.populateAccounts(fragment, MacroUtils.getDebitAccounts("RF-02-09"));
    }
}
