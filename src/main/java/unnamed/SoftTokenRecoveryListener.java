package unnamed;

import android.app.Activity;

/**
 * Answer of the e-mail recovery started when the soft-token key is blocked, missing or inactive:
 * the recovery e-mail is on its way, but there is no valid token, so the token flow ends through
 * its error path with the reply.
 */
public class SoftTokenRecoveryListener implements ReceiptCallback {
    public final Activity activity;
    public final TokenManager.TokenCallback callback;

    public SoftTokenRecoveryListener(Activity activity, TokenManager.TokenCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        callback.onError(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }
}
