/*
 * Reacts to a forgot-user response: it dismisses the progress dialog, copies a non-empty gender
 * into the activity, and shows the method selector only when registeredFace and enrolledFace are
 * both "1". Otherwise, and on error, it clears flowType and calls verifyRespondentAccess.
 */
package unnamed;

import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

public class ForgotUserPassCallback implements ReceiptCallback {

    public final ForgotUserPassActivity activity;

    public ForgotUserPassCallback(ForgotUserPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        // An absent or empty gender leaves the activity's previous value in place.
        if (!json.optString("gender", "").isEmpty())
            activity.gender = json.optString("gender", "");
        if (json.optString("registeredFace", "").equals("1") && json.optString("enrolledFace", "").equals("1")) {
            ForgotUserPassActivity.accessShowMethodSelectorFragment(activity);
        } else {
            activity.flowType = "";
            activity.verifyRespondentAccess();
        }
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.flowType = "";
        activity.verifyRespondentAccess();
    }
}
