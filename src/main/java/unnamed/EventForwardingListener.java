package unnamed;

public class EventForwardingListener implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public EventForwardingListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        delegate.onError(jsonObject);
    }

    /**
     * Copies the buy and sale quotes into workflow values before delegating, so the delegate can
     * already read them.
     */
    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ConfigManager3.cacheConfig(ConfigManager3.readPath("quotation.quotBuy", jsonObject), "wf.quotation.quotBuy");
        ConfigManager3.cacheConfig(ConfigManager3.readPath("quotation.quotSale", jsonObject), "wf.quotation.quotSale");
        delegate.onReceiptReady(jsonObject);
    }
}
