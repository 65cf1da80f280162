/*
 * Handles the result of the authorization step of a card payment and picks what the user sees
 * next. On error it shows the API error, or opens the payment screen with the no-cards flag. On
 * success with a card it either shows a message or queries the card's amounts through
 * CardPaymentRetryCallback, which reads this object's fields. With no card it opens the payment
 * screen directly and reports a null result.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.CardItem;

/**
 * Callback which is called after authorizing a TC payment.
 */
public class CardPaymentCallback implements ReceiptCallback {

    public final CardItem item;
    public final MacroAppCompatActivity activity;
    public final boolean showError;
    public final MacroAppCompatActivity.ResultCallback2 callback;

    public CardPaymentCallback(CardItem item, MacroAppCompatActivity activity, boolean showError, MacroAppCompatActivity.ResultCallback2 callback) {
        this.item = item;
        this.activity = activity;
        this.showError = showError;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Both checks must pass to show the API error; an empty object, or one printing as "{}",
        // opens the payment screen with the no-cards flag instead.
        if (error.size() > 0 && !error.toString().equals("{}")) {
            activity.showApiError(error, showError);
        } else {
            CreditCardPaymentHelper.startPayCreditCardActivity(activity, null, true);
        }
    }

    @Override
    public void onReceiptReady(JsonObject confirmation) {
        if (item != null) {
            if (Boolean.valueOf(item.isMilitarySociety)) {
                activity.showErrorMessage(activity.getString(R.string.pagarTCSocMilitar), showError);
            } else if (Boolean.valueOf(item.existsBalance)) {
                // The retry callback holds this instance so it can reach the activity, item, error
                // flag and result callback when the amounts arrive.
                ReceiptCallback cardPaymentRetryCallback = new CardPaymentRetryCallback(this);
                CreditCardPaymentHelper.queryCreditCardPayment(item, cardPaymentRetryCallback);
            } else {
                activity.showErrorMessage(activity.getString(R.string.pagarTCsinSaldo), showError);
            }
        } else {
            ProgressDialogManager.getInstance().dismissDialog();
            CreditCardPaymentHelper.startPayCreditCardActivity(activity, null, false);
            callback.onResult(null);
        }


    }
}
