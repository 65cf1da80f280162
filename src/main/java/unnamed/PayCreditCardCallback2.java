/*
 * Receipt callback for OtherAmountFragment. Either outcome closes the progress dialog: success
 * reloads the fragment's debit accounts, and errors go to the host activity.
 */
package unnamed;

import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

public class PayCreditCardCallback2 implements ReceiptCallback {
    public final OtherAmountFragment fragment;

    public PayCreditCardCallback2(OtherAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.debitsAccounts = MacroUtils.getDebitAccounts("RF-02-09");
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        ((PayCreditCardActivity) fragment.getActivity()).showApiError(jsonObject, false);

    }
}
