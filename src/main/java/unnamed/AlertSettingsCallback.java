/*
 * Receipt callback for AlertSettingsActivity. Whether the receipt succeeds or fails, it dismisses
 * the shared progress dialog and then reopens the activity's credit cards screen with true. The
 * response object is not read in either case.
 */
package unnamed;

import ar.bramevan.custom.alertSettings.AlertSettingsActivity;

public class AlertSettingsCallback implements ReceiptCallback {

    public final AlertSettingsActivity activity;

    public AlertSettingsCallback(AlertSettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertSettingsActivity.openCreditCards(activity, true);
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertSettingsActivity.openCreditCards(activity, true);
    }
}
