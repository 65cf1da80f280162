package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Result of AuthenticationHelper.checkSoftToken in the wallet login: reports on the login view
 * model whether the customer has a usable soft token (SoftTokenState). A reply that carries a
 * service error is reported as that error instead.
 */
public class AuthenticationCallback implements ReceiptCallback {
    public final LoginController loginViewModel;

    public AuthenticationCallback(LoginController loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        loginViewModel.loginStep.setValue(new SoftTokenState(true));
    }

    @Override
    public void onError(JsonObject response) {
        // The check also ends here when the reply is fine but shows no soft token schema or no
        // stored seed: that reply holds no service error.
        CMMError error = response == null || response.toString().equals("{}")
                ? null : CMMError.fromJsonOrNull(response);
        if (error != null) {
            loginViewModel.loginStep.setValue(new CmmErrorResult2(error));
        } else {
            loginViewModel.loginStep.setValue(new SoftTokenState(false));
        }
    }
}
