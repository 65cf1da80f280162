/*
 * ReceiptCallback that passes every onError and onReceiptReady call, with its payload unchanged,
 * to the wrapped delegate.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ForwardingCallback4 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingCallback4(ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override // unnamed.ReceiptCallback
    public void onError(@Nullable JsonObject payload) {
        // A null delegate makes each forwarded call throw NullPointerException.
        this.delegate.onError(payload);
    }

    @Override // unnamed.ReceiptCallback
    public void onReceiptReady(@Nullable JsonObject payload) {
        this.delegate.onReceiptReady(payload);
    }
}
