package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Retries identity verification with the same three values, activity and callback when the first
 * attempt fails with a missing or already-adhered code.
 */
public class AuthRetryCallback implements ReceiptCallback {
    public final String firstValue;
    public final String secondValue;
    public final MacroAppCompatActivity activity;
    public final String thirdValue;
    public final ReceiptCallback callback;

    public AuthRetryCallback(String firstValue, String secondValue, MacroAppCompatActivity activity, String thirdValue, ReceiptCallback callback) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.activity = activity;
        this.thirdValue = thirdValue;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject errorData) {
        // A null code is treated the same as the already-adhered code.
        String errorCode = MacroUtils.getErrorCmmCode(errorData);
        if (errorCode == null || "SOFT_TOKEN_AUTHENTICATION_METHOD_ALREADY_ADHERED".equals(errorCode)) { // If the error code is missing or the authentication method is already adhered: re-attempt identity verification operation.
            // The original callback, not this one, is passed on. A second failure therefore goes
            // to the caller instead of triggering another retry.
            AuthenticationHelper.verifyIdentity(this.firstValue, this.secondValue, activity, thirdValue, this.callback);
        } else {
            this.callback.onError(errorData); // Let the caller handle the error.
        }
    }

    @Override
    public void onReceiptReady(JsonObject receiptData) {
        // Re-attempt identity verification also after a receipt.
        AuthenticationHelper.verifyIdentity(this.firstValue, this.secondValue, activity, thirdValue, this.callback);
    }
}
