package unnamed;

import android.content.Context;

/**
 * Result of a wallet service call made with token auto-refresh (AppUtils.startAsyncLoad): a reply
 * is handed to the caller's callback, a refused one to its onError.
 */
public class WalletLoadListener implements ReceiptCallback {
    public final SealedValue walletRequest;
    public final Context context;
    public final ReceiptCallback callback;

    public WalletLoadListener(SealedValue walletRequest, Context context, ReceiptCallback callback) {
        this.walletRequest = walletRequest;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // A refusal in the reply (the service's errors) goes to onError, with the error under service_error.
        try {
            BSRequestManager.throwOnServiceError(response);
        } catch (CmmException e) {
            callback.onError(response);
            return;
        }
        callback.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject response) {
        callback.onError(response);
    }
}
