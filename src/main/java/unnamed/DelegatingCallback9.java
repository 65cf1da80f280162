/*
 * Forwards both receipt outcomes, error and ready, unchanged to the wrapped ReceiptCallback,
 * passing the possibly null result data straight through without inspecting it.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class DelegatingCallback9 implements ReceiptCallback {
    public final ReceiptCallback callback;

    public DelegatingCallback9(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(@Nullable JsonObject resultData) {
        this.callback.onError(resultData);
    }

    @Override
    public void onReceiptReady(@Nullable JsonObject resultData) {
        this.callback.onReceiptReady(resultData);
    }
}
