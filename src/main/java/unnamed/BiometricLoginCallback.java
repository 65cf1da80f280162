package unnamed;

import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;

/**
 * Face login: once the customer data of the stored face alias is loaded, the liveness challenge
 * starts with the stored face key. Errors are shown as API errors on the login screen.
 */
public class BiometricLoginCallback implements ReceiptCallback {
    public final LoginActivity activity;

    public BiometricLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // As on the user name path: when access is refused, the check has shown its own screen.
        if (LoginActivity.canProceedLogin(activity)) {
            $AutoValue_BiometricFaceParameters parameters =
                    ($AutoValue_BiometricFaceParameters) activity.mBiometricFaceParameters;
            activity.showFidoBiometricChallenge(parameters.biometricFaceData.keyBiometricFace);
        }
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(response, false);
    }
}
