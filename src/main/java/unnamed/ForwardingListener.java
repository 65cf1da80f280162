package unnamed;

/**
 * Passes both receipt callbacks straight to delegate, with the payload unchanged.
 */
public class ForwardingListener implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(ReceiptPayload document) {
        delegate.onReceiptReady(document);
    }

    @Override
    public void onError(ReceiptPayload errorResult) {
        delegate.onError(errorResult);
    }
}
