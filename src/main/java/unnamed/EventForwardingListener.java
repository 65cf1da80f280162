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
     * Copies the buy and sale quotes into the exchange's (RF-13-20) workflow values before
     * delegating, so the delegate and the exchange screen can already read them.
     */
    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ConfigManager3.cacheConfig(ConfigManager3.readPath("quotation.quotBuy", jsonObject), ConfigManager3.getInstance().getKey("wf.quotation.quotBuy", "RF-13-20"));
        ConfigManager3.cacheConfig(ConfigManager3.readPath("quotation.quotSale", jsonObject), ConfigManager3.getInstance().getKey("wf.quotation.quotSale", "RF-13-20"));
        delegate.onReceiptReady(jsonObject);
    }
}
