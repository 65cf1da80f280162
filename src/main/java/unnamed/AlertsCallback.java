package unnamed;

import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.alertSettings.CommonAlertsActivity;
import ar.bramevan.custom.common.ProductItem;

import java.util.ArrayList;

/**
 * Dismisses the progress dialog and continues the alerts flow for a product.
 * When notifications are shown and there are active or available ones, the selection is opened;
 * if there are none, a message indicating that the product has no alerts is shown.
 * Otherwise the insert screen is opened.
 */
public class AlertsCallback implements ReceiptCallback {
    public final CommonAlertsActivity activity;
    public final boolean showNotifications;
    public final ProductItem product;

    public AlertsCallback(CommonAlertsActivity activity, boolean showNotifications, ProductItem product) {
        this.activity = activity;
        this.showNotifications = showNotifications;
        this.product = product;
    }

    @Override
    public void onError(JsonObject error) {
        // Dismissed before the error is shown so the dialog does not cover it.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        // Dismissed before branching so that no path leaves the dialog open.
        ProgressDialogManager.getInstance().dismissDialog();
        if (showNotifications) {
            ArrayList<Notification> activeAlerts = NotificationHelper.getActiveAlerts();
            ArrayList<Notification> availableAlerts = NotificationHelper.getAvailableAlerts();
            // Both lists must be empty for the no-alerts message; a single alert in either list
            // opens the selection screen.
            if (activeAlerts.size() == 0 && availableAlerts.size() == 0) {
                String title = activity.getString(R.string.settings_no_alerts_message);
                activity.showErrorMessage(title, false);
            } else {
                CommonAlertsActivity.openSelectionActivity(activity, product);
            }
        } else {
            CommonAlertsActivity.openInsertActivity(activity, product);
        }
    }
}
