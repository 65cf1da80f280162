/*
 * Handles the credit-card pause-state check for the amount-and-account fragment. Every outcome
 * dismisses the progress dialog, and a DISABLED state also shows a warning dialog and resets the
 * account spinner to position 0.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class PauseStateCallback implements ReceiptCallback {
    public final AmountAndAccountFragment fragment;

    public PauseStateCallback(AmountAndAccountFragment fragment2) {
        this.fragment = fragment2;
    }

    public void onReceiptReady(JsonObject receipt) {
        // The comparison ignores case, so "disabled" or "Disabled" take this branch too.
        if (InvoiceHelper.getCreditCardPauseState(receipt).equalsIgnoreCase("DISABLED")) {
            ProgressDialogManager.getInstance().dismissDialog();
            ((MacroAppCompatActivity) this.fragment.requireActivity()).showMessageDialog(InvoiceHelper.getEnumLongDescription("PAUSEDSTATE"), this.fragment.getString(R.string.title_advertencia), false);
            this.fragment.mAccountSpinner.setSelection(0);
            return;
        }
        ProgressDialogManager.getInstance().dismissDialog();
    }

    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
    }
}
