package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.security.biometricFace.BiometricFaceData;

/**
 * Receives the face data decrypted at welcome and hands it to the activity, which builds its
 * face parameters and starts login. On error no data is passed, so face login stays off.
 */
public class WelcomeBiometricFaceCallback implements BiometricFaceManager.BiometricFaceCallback {

    public final WelcomeActivity activity;

    public WelcomeBiometricFaceCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject jsonObject) {
        WelcomeActivity.storeBiometricParameters(activity, new BiometricFaceData(jsonObject));
    }

    @Override
    public void onError(String reason) {
        WelcomeActivity.storeBiometricParameters(activity, null);
    }
}
