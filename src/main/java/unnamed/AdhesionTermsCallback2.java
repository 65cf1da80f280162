/*
 * Receipt callback for the adhesion terms screen. Errors go to the activity's response-error
 * display. A ready receipt closes the shared progress dialog and hands its "avatars" array to the
 * activity's avatar step.
 */
package unnamed;

import ar.bramevan.custom.adhesion.AdhesionTermsAndConditionsActivity;

public class AdhesionTermsCallback2 implements ReceiptCallback {
    public final AdhesionTermsAndConditionsActivity activity;
    public AdhesionTermsCallback2(AdhesionTermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject error) {
        AdhesionTermsAndConditionsActivity.showResponseError(activity, error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            // If reading "avatars" throws, the trace is only printed and no avatar step is shown,
            // though the dialog is already gone.
            JsonArray avatarsArray = receiptJson.getArray("avatars");
            AdhesionTermsAndConditionsActivity.showAvatarStep(activity, avatarsArray);
        } catch (WrappedException2 exception) { exception.printStackTrace(); }
    }
}
