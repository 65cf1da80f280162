/*
 * Handles the answer to a receipt request from the alerts settings screen. An error closes the
 * shared progress dialog and shows the API error. Success moves on to a means-of-shipping update
 * for the same item and enabled flag.
 */
package unnamed;

import ar.bramevan.custom.alertSettings.CommonAlertsActivity;
import ar.bramevan.custom.common.ProductItem;

/**
 * <p>The class callback to Configure Items To Alert.</p>
 */
public class AlertCallback implements ReceiptCallback {

    public final CommonAlertsActivity activity;
    public final ProductItem item;
    public final boolean enabled;

    public AlertCallback(CommonAlertsActivity activity, ProductItem item, boolean enabled) {
        this.activity = activity;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jsonObject, false);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // The receipt payload is not read. Only the activity, item and flag captured at
        // construction are passed to the callback built for the shipping update.
        MacroUtils.updateMeansShipping(activity, "08-00", CommonAlertsActivity.createMeansCallback(activity, item, enabled));
    }
}
