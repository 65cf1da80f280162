/*
 * Passes receipt and error callbacks unchanged to one delegate ReceiptCallback.
 */
package unnamed;

public class RelayListener implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public RelayListener(ReceiptCallback signatureRequest) {
        this.delegate = signatureRequest;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
