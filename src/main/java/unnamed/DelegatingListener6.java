/*
 * Wraps a ReceiptCallback and passes each error and each ready receipt to it unchanged, adding no
 * behaviour of its own.
 */
package unnamed;

public class DelegatingListener6 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingListener6(ReceiptCallback l) {
        this.delegate = l;
    }

    @Override
    public void onError(JsonObject err) {
        delegate.onError(err);
    }

    @Override
    public void onReceiptReady(JsonObject deferredImpression) {
       delegate.onReceiptReady(deferredImpression);
    }
}
