/*
 * Wraps a ReceiptCallback: each receipt is first stored through InvoiceHelper under the tag and
 * then forwarded, while errors go straight to the delegate and nothing is stored.
 */
package unnamed;

public class TaggedCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;
    public final String tag;

    public TaggedCallback(final String tag, final ReceiptCallback delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public void onError(final JsonObject message) {
        delegate.onError(message);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        InvoiceHelper.storeTransportRechargeAmount(receipt, tag);
        delegate.onReceiptReady(receipt);
    }
}
