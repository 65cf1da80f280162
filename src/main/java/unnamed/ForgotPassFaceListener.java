/*
 * Handles the reply to a request in the forgot-password flow. On success it builds face biometric
 * data from the activity's alias, respondent name, ID number and gender, encrypts it, and passes
 * the result to a follow-up callback. On failure it closes the progress dialog and shows a warning
 * with a retry action.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;
import ar.bramevan.security.biometricFace.BiometricFaceData;

public class ForgotPassFaceListener implements ReceiptCallback {

    public final ForgotUserPassActivity activity;

    public ForgotPassFaceListener(ForgotUserPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The activity's respondent must be the AutoValue implementation, or this cast throws
        // ClassCastException.
        BiometricFaceData biometricFaceData = BiometricFaceUtils.createBiometricFaceData(activity.mAlias, (($AutoValue_RespondentUser) activity.mRespondentUser).firstName, (($AutoValue_RespondentUser) activity.mRespondentUser).idNumber, activity.gender);
        BiometricFaceUtils.encryptBiometricData(biometricFaceData, activity, new BiometricFaceCallback3(activity, biometricFaceData));
    }

    @Override
    public void onError(JsonObject errorObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showStatusDialog(activity.getString(R.string.wf_start_verification_error_message_generic), MacroUtils.Severity.WARNING, R.string.common_retry, (dialog -> ForgotUserPassActivity.accessVerifyRespondentAccess(activity)));
    }
}
