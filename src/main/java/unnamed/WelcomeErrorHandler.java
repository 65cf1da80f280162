package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;

/**
 * After the stored biometric data has been cleared (or the clearing failed), the welcome screen
 * closes the progress dialog and checks the login again, which now finds no fingerprint data.
 */
public class WelcomeErrorHandler implements ReceiptCallback {
    public final WelcomeActivity activity;

    public WelcomeErrorHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        WelcomeActivity.retryFingerprintLogin(activity);
    }

    @Override
    public void onError(JsonObject error) {
        WelcomeActivity.retryFingerprintLogin(activity);
    }
}
