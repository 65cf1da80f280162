/*
 * Callback for a receipt lookup tied to a PaymentFragment. Every path dismisses the shared
 * progress dialog. Then it either re-enables the available-balance and pay buttons, or, when the
 * credit card pause state is DISABLED, shows a message dialog and resets the account spinner.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class AccountBalanceCallback implements ReceiptCallback {

    public final PaymentFragment fragment;

    public AccountBalanceCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.mAvailableBalanceBtn.setEnabled(true);
        fragment.payBtn.setEnabled(true);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        String pausedState = InvoiceHelper.getCreditCardPauseState(json);
        // The DISABLED match ignores case, and this branch leaves both buttons disabled while
        // moving the spinner back to its first entry.
        if(pausedState.equalsIgnoreCase("DISABLED")) {
            ProgressDialogManager.getInstance().dismissDialog();
            String message = InvoiceHelper.getEnumLongDescription("PAUSEDSTATE");
            ((MacroAppCompatActivity) fragment.requireActivity()).showMessageDialog(message, fragment.getString(2131955114), false);
            fragment.mAccountSpinner.setSelection(0);
        } else {
            ProgressDialogManager.getInstance().dismissDialog();
            fragment.mAvailableBalanceBtn.setEnabled(true);
            fragment.payBtn.setEnabled(true);
        }
    }
}
