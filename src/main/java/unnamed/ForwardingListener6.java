/*
 * ReceiptCallback that passes errors and ready receipts unchanged to a wrapped callback and adds
 * no behaviour of its own.
 */
package unnamed;

public class ForwardingListener6 implements ReceiptCallback{

    public final ReceiptCallback delegate;

    public ForwardingListener6(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        delegate.onReceiptReady(receipt);
    }
}
