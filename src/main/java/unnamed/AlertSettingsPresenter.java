/*
 * Routes the result of a receipt request back to the alert settings screen: a ready receipt opens
 * loans through the activity's static helper, and an error is shown as an API error on that
 * activity.
 */
package unnamed;

import ar.bramevan.custom.alertSettings.AlertSettingsActivity;

public class AlertSettingsPresenter implements ReceiptCallback {

    public final AlertSettingsActivity activity;

    public AlertSettingsPresenter(final AlertSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        AlertSettingsActivity.openLoans(activity);
    }

    @Override
    public void onError(final JsonObject response) {
        activity.showApiError(response, true);
    }
}
