/*
 * Forwards both receipt outcomes, error and ready, unchanged to the wrapped ReceiptCallback and
 * adds no behaviour of its own.
 */
package unnamed;

public class DelegatingCallback11 implements ReceiptCallback {
    public final ReceiptCallback delegate;
    public DelegatingCallback11(final ReceiptCallback delegate) {
        this.delegate = delegate;
    }
    @Override
    public void onError(final JsonObject reason) {
        delegate.onError(reason);
    }
    @Override
    public void onReceiptReady(final JsonObject result) {
        delegate.onReceiptReady(result);
    }
}
