/*
 * Finishes a login-side request for LoginActivity. Success and error take the same steps: dismiss
 * the shared progress dialog, set result code 785, and show the message for the stored user with
 * the flag true.
 */
package unnamed;

import ar.bramevan.custom.login.LoginActivity;

public class LoginResultCallback2 implements ReceiptCallback {
  public final LoginActivity activity;
  public final String user;

  public LoginResultCallback2(LoginActivity activity, String user) {
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void onReceiptReady(JsonObject responseData) {
    ProgressDialogManager.getInstance().dismissDialog();
    this.activity.setResult(785);
    this.activity.showErrorMessage(this.user, true);
  }

  @Override
  public void onError(JsonObject responseData) {
    ProgressDialogManager.getInstance().dismissDialog();
    this.activity.setResult(785);
    this.activity.showErrorMessage(this.user, true);
  }
}
