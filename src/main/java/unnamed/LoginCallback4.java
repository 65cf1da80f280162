/*
 * Continues a LoginActivity's login flow after a request completes. On error it dismisses the
 * progress dialog, shows the API error, pops the back stack and returns the user to either user
 * entry or fingerprint login. On success it proceeds with the ATM login type.
 */
package unnamed;

import android.os.Build;

import ar.bramevan.custom.login.LoginActivity;

/**
 * {@link ReceiptCallback} that continues the login flow of a {@link LoginActivity}.
 */
public class LoginCallback4 implements ReceiptCallback {

    public final LoginActivity activity;

    public LoginCallback4(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {

        ProgressDialogManager.getInstance().dismissDialog();

        activity.showApiError(response, true);
        activity.popBackStack2();

        // Fingerprint login is offered only when the user did not press other-user login, the
        // device runs API 23 or later, and biometric data is stored; in every other case the
        // user-entry screen is shown.
        if (activity.mOtherUserLoginPressed) {
            activity.showRequestUserScreen();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && BiometricAuthHelper.getBiometricData() != null) {
            activity.startFingerprintCrypto();
        } else {
            activity.showRequestUserScreen();
        }
    }

    @Override
    public void onReceiptReady(JsonObject response) {

        // Avatar number "99" goes through openLoginType, and any other value goes through
        // handleLoginType.
        if ("99".equals(LoginHelper.getAvatarNumber())) {
            LoginActivity.openLoginType(activity, LoginType.ATM);
        } else {
            LoginActivity.handleLoginType(activity, LoginType.ATM);
        }
    }
}
