/*
 * Decorates a ReceiptCallback: a ready receipt is first passed to ConfigManager3.trackEvent with a
 * one-entry key mapping, then handed to the delegate, while errors go straight through.
 */
package unnamed;

public class AnalyticsCallbackWrapper2 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public AnalyticsCallbackWrapper2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        try {
            KeysMapping mapping = new KeysMapping();
            mapping.keysMapping.put("account", "wf.account");
            ConfigManager3 index = ConfigManager3.getInstance();
            index.trackEvent(mapping.keysMapping, receipt, "RF-01-02.RF-01-20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the catch, so a failure while tracking is only printed and never stops
        // the delegate from getting the receipt.
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

}
