package unnamed;

import ar.bramevan.custom.alertSettings.AlertSettingsActivity;

/**
 * Account alerts: once the accounts are refreshed the accounts screen opens; an error is shown
 * through the activity.
 */
public class AccountAlertsCallback implements ReceiptCallback {
    public final AlertSettingsActivity activity;

    public AccountAlertsCallback(AlertSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        AlertSettingsActivity.openAccounts(activity);
    }

    @Override
    public void onError(JsonObject response) {
        activity.showApiError(response, true);
    }
}
