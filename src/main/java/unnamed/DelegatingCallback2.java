/*
 * Passes each error or ready receipt, without change, to the wrapped ReceiptCallback. A null
 * delegate fails only when a callback arrives.
 */
package unnamed;

public class DelegatingCallback2 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingCallback2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        delegate.onReceiptReady(response);
    }
}
