/*
 * Ends a login step by closing the progress dialog, popping the back stack and showing the login
 * screen. Both outcomes do the same thing, so neither the error nor the receipt content is read.
 */
package unnamed;

import ar.bramevan.custom.login.LoginActivity;

public class LoginResponseCallback implements ReceiptCallback {

    public final LoginActivity activity;

    public LoginResponseCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject e) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.popBackStack2();
        LoginActivity.showLoginScreen(activity);
    }

    @Override
    public void onReceiptReady(JsonObject unused) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.popBackStack2();
        LoginActivity.showLoginScreen(activity);
    }
}
