package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * When this listener receives a quotation result it caches the quotBuy and quotSale values,
 * then forwards the result to the delegate.
 */
public class QuotationListenerDecorator implements ReceiptCallback {

    public final MacroAppCompatActivity        activity;
    public final ReceiptCallback               delegate;

    public QuotationListenerDecorator(MacroAppCompatActivity activity,
                                      ReceiptCallback delegate) {
        this.activity           = activity;
        this.delegate           = delegate;
    }

    /**
     * Caches the quotBuy and quotSale values of the response, then forwards it.
     */
    @Override
    public void onReceiptReady(JsonObject receipt) {
        ConfigManager3 buyConfig = ConfigManager3.getInstance();
        // Keys are scoped by the activity's functionality, so each functionality caches its own
        // quote values.
        ConfigManager3.cacheConfig(ConfigManager3.readPath("quotation.quotBuy", receipt),  buyConfig.scopedKey("wf.quotation.quotBuy", activity.getFunctionality()), buyConfig.context);
        ConfigManager3 saleConfig = ConfigManager3.getInstance();
        ConfigManager3.cacheConfig(ConfigManager3.readPath("quotation.quotSale", receipt), saleConfig.scopedKey("wf.quotation.quotSale", activity.getFunctionality()), saleConfig.context);
        // Forwarded only after both values are cached. An exception while caching stops the
        // delegate from being notified.
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject receipt) {
        // Errors skip caching and go straight to the delegate.
        delegate.onError(receipt);
    }
}
