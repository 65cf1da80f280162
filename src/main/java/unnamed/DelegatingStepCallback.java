/*
 * Passes every receipt and error receipt unchanged to the ReceiptCallback given at construction.
 */
package unnamed;

public class DelegatingStepCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingStepCallback(ReceiptCallback delegate) { this.delegate = delegate; }

    @Override public void onReceiptReady(JsonObject receipt) { delegate.onReceiptReady(receipt); }

    @Override public void onError(JsonObject errorReceipt) { delegate.onError(errorReceipt); }
}
