/*
 * Login-flow receipt callback that continues with LoginActivity.completeWalletStep, using the held
 * activity and finish callback, whether the request fails or succeeds.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.LoginActivity;

public class LoginCallback5 implements ReceiptCallback {
    public final LoginActivity activity;
    public final MacroAppCompatActivity.ResultCallback2 finishLogin;

    public LoginCallback5(LoginActivity activity, MacroAppCompatActivity.ResultCallback2 finishLogin) {
        this.activity = activity;
        this.finishLogin = finishLogin;
    }

    @Override
    public void onError(JsonObject err) {
        // The error content is ignored; login goes on exactly as it does on success.
        LoginActivity.completeWalletStep(this.activity, this.finishLogin);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // The receipt content is not read.
        LoginActivity.completeWalletStep(this.activity, this.finishLogin);
    }
}
