/*
 * Handles the reply to the pmc global position request. Both paths close the progress dialog
 * first, so the spinner is gone whether the call fails or succeeds. Errors go to the activity's
 * showApiError with true. On success, the "enums" value is saved as JSON under "enums_pmc", using
 * the context held by ConfigManager3.
 */
package unnamed;

import ar.bramevan.custom.pmc.GlobalPositionPMCActivity;

/**
 * Callback que guarda el enumlist de pmc recibido
 */
public class GlobalPositionPmcCallback implements ReceiptCallback {

    public final GlobalPositionPMCActivity activity;

    public GlobalPositionPmcCallback(final GlobalPositionPMCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final JsonObject resultWrapper) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(resultWrapper, true);
    }

    @Override
    public void onReceiptReady(final JsonObject resultWrapper) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.saveJson(resultWrapper.get("enums"), "enums_pmc", config.context);
        } catch (final WrappedException2 ex) {
            ex.printStackTrace();
        }
    }

}
