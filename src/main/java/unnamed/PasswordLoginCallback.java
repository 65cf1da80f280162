/*
 * Chains a receipt step into a password login. Errors pass straight to the delegate. A ready
 * receipt starts LoginHelper.loginWithAuthentication with the stored password and the save flag,
 * and that same delegate receives the final outcome.
 */
package unnamed;

/**
 * Callback para login con contraseña.
 */
public class PasswordLoginCallback implements ReceiptCallback {

    public final LoginCredentials credentials;

    public final boolean saveCredentials;

    public final ReceiptCallback delegate;

    public PasswordLoginCallback(LoginCredentials credentials, boolean saveCredentials, ReceiptCallback delegate) {
        this.credentials = credentials;
        this.saveCredentials = saveCredentials;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject json) {
        delegate.onError(json);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        // The receipt JSON is not read, and the two null arguments are passed through as they are.
        LoginHelper.loginWithAuthentication(credentials.password, saveCredentials, null, null, delegate);
    }
}
