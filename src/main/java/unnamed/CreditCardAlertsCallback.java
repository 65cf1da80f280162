package unnamed;

import ar.bramevan.custom.alertSettings.AlertSettingsActivity;

/**
 * Credit card alerts: after the credit and debit card operations are refreshed the card screen
 * opens for the holder's own cards (not additional ones), its progress dialog taken down first as the
 * additional cards' AlertSettingsCallback does (the card screen does not); an error is shown through the activity.
 */
public class CreditCardAlertsCallback implements ReceiptCallback {
    public final AlertSettingsActivity activity;

    public CreditCardAlertsCallback(AlertSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertSettingsActivity.openCreditCards(activity, false);
    }

    @Override
    public void onError(JsonObject response) {
        activity.showApiError(response, true);
    }
}
