/*
 * Forwards each error or ready receipt, unchanged, to the wrapped ReceiptCallback.
 */
package unnamed;

public class ForwardingListener3 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingListener3(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorJson) {
        delegate.onError(errorJson);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        delegate.onReceiptReady(receiptJson);
    }
}
