package unnamed;

import ar.bramevan.custom.login.LoginActivity;

/**
 * Blocked or revoked key: once the stored biometric data is cleared (or clearing failed), the
 * progress dialog closes and the login error is shown, as on the path without the challenge.
 */
public class LoginBlockedKeyCallback implements ReceiptCallback {

    public final LoginActivity activity;

    public LoginBlockedKeyCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject unused) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showLoginError();
    }

    @Override
    public void onError(JsonObject e) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showLoginError();
    }
}
