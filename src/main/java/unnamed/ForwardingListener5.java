/*
 * Passes every ReceiptCallback call unchanged to the delegate given at construction and adds no
 * behaviour of its own.
 */
package unnamed;

/**
 * Forwards each callback to the wrapped delegate.
 */
public class ForwardingListener5 implements ReceiptCallback {

    /**
     * Not null-checked, so a null delegate fails on the first callback.
     */
    public final ReceiptCallback      mDelegate;

    public ForwardingListener5(ReceiptCallback delegate) {

        mDelegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        mDelegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        mDelegate.onReceiptReady(response);
    }
}
