/*
 * Records each successful receipt for tracking under its key, then forwards it to the wrapped
 * callback. Errors are forwarded without tracking.
 */
package unnamed;

public class KeyedListener implements ReceiptCallback {

    public final String key;
    public final ReceiptCallback delegate;

    public KeyedListener(String key, ReceiptCallback delegate) {
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // track the response under this listener's key before passing it on
        try {
            TrackingEvent event = new TrackingEvent();
            event.keysMapping.put("stringEntries", "wf.cellRechargeAmount");
            ConfigManager3.getInstance().track(event, receipt, key);
        } catch(Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject receipt) { delegate.onError(receipt); }
}
