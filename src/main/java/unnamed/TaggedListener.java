/*
 * Wraps a ReceiptCallback so that a ready receipt first has its transport recharge amount stored
 * under this tag. Errors pass straight to the delegate.
 */
package unnamed;

public class TaggedListener implements ReceiptCallback {

    public final String tag;
    public final ReceiptCallback delegate;

    public TaggedListener(String tag, ReceiptCallback delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Storing happens before the delegate sees the receipt.
        InvoiceHelper.storeTransportRechargeAmount(response, tag);
        delegate.onReceiptReady(response);
    }
}
