/*
 * Reads the credit card pause state from a successful response for a CreditCardView; both outcomes
 * dismiss the shared progress dialog, and only a "DISABLED" state also shows a message dialog and
 * puts the account spinner back on its first item.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class AccountStatusCallback implements ReceiptCallback {
    public final CreditCardView fragment;

    public AccountStatusCallback(final CreditCardView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        String cardState = InvoiceHelper.getCreditCardPauseState(response);
        // Compared ignoring case, so "disabled" also matches; every other state just closes the
        // dialog.
        if(cardState.equalsIgnoreCase("DISABLED")){
            ProgressDialogManager.getInstance().dismissDialog();
            ((MacroAppCompatActivity) fragment.requireActivity()).showMessageDialog(
                    InvoiceHelper.getEnumLongDescription("PAUSEDSTATE"),
                    fragment.getString(2131955114), false);
            fragment.mAccountSpinner.setSelection(0);
        }else{
            ProgressDialogManager.getInstance().dismissDialog();
        }
    }
}
