/*
 * Turns the payment service result for a card payment into the final screen, reading the activity,
 * company and button from the CardPaymentCallback that created it.
 */
package ar.bramevan.custom.pmc.payment;

import unnamed.MacroUtils;
import unnamed.ReceiptCallback;
import unnamed.FciFlows;
import unnamed.ProgressDialogManager;
import unnamed.JsonObject;

public class CardPaymentResultCallback implements ReceiptCallback {

    public final CardPaymentCallback parent;

    public CardPaymentResultCallback(CardPaymentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        NewPaymentActivity.showErrorFragment(parent.activity, MacroUtils.getErrorMessage(data));
        // On error the button is usable again at once so the payment can be retried.
        parent.button.setEnabled(true);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        NewPaymentActivity.showCompanyOkFragment(parent.activity, parent.company);
        // On success the button is re-enabled only after a 2000 ms delay, while the company OK
        // screen is shown.
        FciFlows.enableButtonDelayed(parent.button, 2000L);
    }
}
