/*
 * Handles biometric results for WelcomeActivity. Success continues to login with true. An error
 * reopens the fingerprint fragment with the message when a key exists, and shows the fingerprint
 * error when it does not.
 */
package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;

public class WelcomeLoginListener implements BiometricAuthHelper.AuthCallback {
    public final WelcomeActivity activity;

    public WelcomeLoginListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String method) {
       WelcomeActivity.proceedToLogin(activity, true);
    }

    @Override
    public void onError(String arg) {
        if (!KeystoreCrypto.isKeyAbsent()) {
            activity.accessType = AuthMethod.FINGERPRINT;
            activity.showBiometricFragment(arg);
        } else {
            WelcomeActivity.showFingerprintError(activity);
        }
    }
}
