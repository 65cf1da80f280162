/*
 * Handles a result for the held ForgotUserPassActivity. An error, or a successful empty string,
 * shows the identity-validated warning. A non-empty string is passed to FidoAuthenticatorManager
 * to deregister an authenticator, with a ForgotPassCallback wrapping this handler to receive that
 * outcome.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

public class ForgotUserPassCallback2 implements ResultCallback2 {
    public final ForgotUserPassActivity activity;

    public ForgotUserPassCallback2(ForgotUserPassActivity forgotUserPassActivity) {
        this.activity = forgotUserPassActivity;
    }

    @Override
    public void onError(CMMError error) {
        ForgotUserPassActivity.showIdentityValidatedWarning(this.activity);
    }

    @Override
    public void onSuccess(Object result) {
        // The success value is cast to String, so any other result type throws ClassCastException
        // here.
        String value = (String) result;
        if (value.isEmpty()) {
            ForgotUserPassActivity.showIdentityValidatedWarning(this.activity);
        } else {
            FidoAuthenticatorManager.INSTANCE.deregisterAuthenticator(value, new ForgotPassCallback(this));
        }
    }
}
