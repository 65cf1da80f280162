/*
 * Forwards both receipt outcomes, error and ready, unchanged to a wrapped ReceiptCallback, so any
 * callback can be passed on under this type with no extra handling.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class CallbackDelegate implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public CallbackDelegate(ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onError(@Nullable JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(@Nullable JsonObject jsonObject) {
        this.delegate.onReceiptReady(jsonObject);
    }
}
