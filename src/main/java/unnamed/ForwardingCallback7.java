/*
 * Passes both success and error replies unchanged to the wrapped callback and adds no behaviour of
 * its own.
 */
package unnamed;

public class ForwardingCallback7 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingCallback7(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        this.delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject jse) {
        this.delegate.onError(jse);
    }
}
