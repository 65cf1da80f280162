/*
 * Wraps a receipt callback so it can be passed wherever a ReceiptCallback is expected.
 */
package unnamed;

// Forwards both callbacks to the wrapped listener.
public class DelegatingListener implements ReceiptCallback {

    /**
     * Both callbacks dereference this without a check, and the constructor does not validate it.
     */
    public final ReceiptCallback delegate;

    public DelegatingListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptWire) {
        delegate.onReceiptReady(receiptWire);
    }

}
