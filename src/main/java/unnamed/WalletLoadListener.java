package unnamed;

import android.content.Context;

/**
 * Result of a wallet service call made with token auto-refresh (AppUtils.startAsyncLoad): it is
 * handed to the caller's callback unchanged.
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
        callback.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject response) {
        callback.onError(response);
    }
}
