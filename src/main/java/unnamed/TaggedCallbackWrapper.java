/*
 * Passes both callbacks through to the delegate, except that a ready receipt is first handed,
 * together with the stored tag, to InvoiceHelper.storeTransportRechargeAmount.
 */
package unnamed;

public class TaggedCallbackWrapper implements ReceiptCallback {
    public final String tag;
    public final ReceiptCallback delegate;

    public TaggedCallbackWrapper(String tag, ReceiptCallback delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // This runs before the delegate, so the delegate hears of the receipt only after the store
        // call returns.
        InvoiceHelper.storeTransportRechargeAmount(jsonObject, tag);
        delegate.onReceiptReady(jsonObject);
    }
}
