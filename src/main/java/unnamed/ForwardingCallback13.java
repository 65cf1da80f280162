/*
 * Passes each receipt or error, null included, unchanged to the wrapped callback and adds no
 * behavior of its own.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ForwardingCallback13 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingCallback13(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(@Nullable JsonObject receipt) {
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(@Nullable JsonObject error) {
        delegate.onError(error);
    }
}
