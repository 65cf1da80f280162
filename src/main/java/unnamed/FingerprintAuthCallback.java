package unnamed;

/**
 * Hands the result of decrypting the stored alias to the welcome login listener.
 */
public class FingerprintAuthCallback implements KeystoreCrypto.KeystoreCallback {
    public final WelcomeLoginListener listener;

    public FingerprintAuthCallback(WelcomeLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        listener.onSuccess(result);
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }
}
