/*
 * Callback that ends the login flow. It returns the owner's activity to the global position when
 * the receipt parses to no error, and shows an error dialog otherwise or when the request fails.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.login.LoginActivity;

public class LoginCallback2 implements ReceiptCallback {
    public final LoginFlowHelper owner;

    /**
     * <p>
     * Constructor de la clase LoginCallback2.
     * </p>
     */
    public LoginCallback2(LoginFlowHelper owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(JsonObject jsonObject) {
        LoginActivity.showErrorDialog(owner.activity, jsonObject);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // A successful transport can still carry an error payload, so the receipt is checked
        // before navigating.
        if (CMMError.fromJsonOrNull(jsonObject) == null) {
            LoginActivity.finishToGlobalPosition(owner.activity);
        } else {
            LoginActivity.showErrorDialog(owner.activity, jsonObject);
        }
    }
}
