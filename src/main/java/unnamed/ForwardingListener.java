/*
 * Passes every receipt and error callback unchanged to the wrapped ReceiptCallback; a null
 * delegate throws NullPointerException on the first call.
 */
package unnamed;

public class ForwardingListener implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject document) {
        delegate.onReceiptReady(document);
    }

    @Override
    public void onError(JsonObject errorResult) {
        delegate.onError(errorResult);
    }
}
