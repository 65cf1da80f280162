/*
 * Handles the reply to the card-amounts query started by CardPaymentCallback. It dismisses the
 * progress dialog first on both paths, then either shows the API error or opens the payment screen
 * for the held card. When auto debit is configured, it asks for confirmation before opening the
 * screen.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.CardItem;

/**
 * Callback for the credit card amounts query made before opening the card payment screen.
 */
public class CardPaymentRetryCallback implements ReceiptCallback {

    public final CardPaymentCallback outer;

    public CardPaymentRetryCallback(CardPaymentCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        outer.activity.showApiError(error, outer.showError);
    }

    @Override
    public void onReceiptReady(JsonObject confirmation) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (CreditCardPaymentHelper.isAutoDebit()) {
            MacroAppCompatActivity activity = outer.activity;
            CardItem item = outer.item;
            MacroAppCompatActivity.ResultCallback2 callback = outer.callback;
            // Copied into locals for the lambda, which runs only if the user accepts the dialog;
            // Cancel just closes it, so neither the screen nor the callback fires.
            MacroAppCompatActivity.ResultCallback2<CardItem> showPaymentSelect = ignored -> {
                CreditCardPaymentHelper.startPayCreditCardActivity(activity, item, false);
                callback.onResult(null);
            };

            CreditCardPaymentHelper.showPaymentConfirmDialog(activity, showPaymentSelect);
        } else {
            CreditCardPaymentHelper.startPayCreditCardActivity(outer.activity, outer.item, false);
            outer.callback.onResult(null);
        }
    }
}
