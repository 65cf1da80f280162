/*
 * Forwards both success and error JSON unchanged to the wrapped delegate; a subclass can override
 * either method to intercept one path.
 */
package unnamed;

public class ForwardingResultCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingResultCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        this.delegate.onReceiptReady(result);
    }

    @Override
    public void onError(JsonObject result) {
        this.delegate.onError(result);
    }
}
