/*
 * Routes the outcome of a receipt request to AlertSettingsActivity: an error is shown through the
 * activity's API error display, and a ready receipt opens the fixed-terms screen through a static
 * helper.
 */
package unnamed;

import ar.bramevan.custom.alertSettings.AlertSettingsActivity;

public class AlertSettingsListener implements ReceiptCallback {
    public final AlertSettingsActivity activity;

    public AlertSettingsListener(AlertSettingsActivity alertSettingsActivity) {
        this.activity = alertSettingsActivity;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.activity.showApiError(jsonObject, true);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        AlertSettingsActivity.openFixedTerms(this.activity);
    }
}
