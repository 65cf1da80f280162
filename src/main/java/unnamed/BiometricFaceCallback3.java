/*
 * Handles the result of a biometric face check started from ForgotUserPassActivity, and both
 * outcomes first dismiss the shared progress dialog. An error shows a warning dialog whose retry
 * action calls accessVerifyRespondentAccess on the same activity again. A success copies the
 * captured BiometricFaceData into the activity's biometricFaceParameters and then calls
 * verifyRespondentAccess. That call reads the updated parameters.
 */
package unnamed;

import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceData;

public class BiometricFaceCallback3 implements BiometricFaceManager.BiometricFaceCallback {

    public final ForgotUserPassActivity activity;

    public final BiometricFaceData data;

    public BiometricFaceCallback3(ForgotUserPassActivity activity, BiometricFaceData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onError(String message) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showStatusDialog(activity.getString(R.string.forgot_user_pass_biometricface_error_uncompleted),
                MacroUtils.Severity.WARNING, R.string.main_activity_biometricface_retry_verification,
                dialog -> ForgotUserPassActivity.accessVerifyRespondentAccess(activity));
    }

    @Override
    public void onSuccess(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The face data is set on the activity's parameters before verifyRespondentAccess is
        // called.
        // The builder has no setter for the face data; it is set on the generated builder's field.
        $AutoValue_BiometricFaceParameters.Builder builder =
                ($AutoValue_BiometricFaceParameters.Builder) this.activity.biometricFaceParameters.toBuilder();
        builder.biometricFaceData = this.data;
        // build() returns a new parameters object, so the activity field must be reassigned or
        // verifyRespondentAccess would still see the parameters without face data.
        this.activity.biometricFaceParameters = builder.build();
        this.activity.verifyRespondentAccess();
    }
}
