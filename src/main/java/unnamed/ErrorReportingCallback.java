/*
 * Wraps another receipt callback: errors pass straight through, while a ready receipt is first
 * tracked as an event carrying one key mapping, then forwarded.
 */
package unnamed;

public class ErrorReportingCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ErrorReportingCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        TrackingEvent event = new TrackingEvent();
        event.keysMapping.put("generic.key","wf.key");

        try {
            ConfigManager3.getInstance().trackEvent(event, receipt,"RF-13-20");
        } catch (JsonException e) {
            // A tracking failure is only printed, so the delegate still receives the receipt.
            e.printStackTrace();
        }

        this.delegate.onReceiptReady(receipt);
    }
}
