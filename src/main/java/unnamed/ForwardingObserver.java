/*
 * Pass-through ReceiptCallback: both error and ready JsonObject results reach the delegate
 * unchanged, with no filtering or reordering.
 */
package unnamed;

/**
 * Forwards all receipt callbacks to the delegate.
 */
public class ForwardingObserver implements ReceiptCallback {
    public final ReceiptCallback delegate;

    @Override
    public void onError(JsonObject data) {
        delegate.onError(data);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        delegate.onReceiptReady(data);
    }

    public ForwardingObserver(OtpPresenter presenter, ReceiptCallback delegate) {
        this.delegate = delegate;
    }
}
