/*
 * Handles the outcome of a receipt request for a mandate activity. Both paths first dismiss the
 * shared progress dialog. On error the JSON goes to the activity's error display; on success the
 * enum's longDesc is stored in the activity.
 */
package unnamed;

import ar.bramevan.custom.extractionMandate.NewMandateActivity;

public class NewMandateCallback implements ReceiptCallback {

    public final NewMandateActivity activity;

    public NewMandateCallback(NewMandateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(json, false);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            // If the lookup throws WrappedException2, mMnemonicDescription keeps its earlier value
            // and the stack trace is only printed.
            activity.mMnemonicDescription = json.getJsonObject("enum").getString("longDesc");
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }
    }
}
