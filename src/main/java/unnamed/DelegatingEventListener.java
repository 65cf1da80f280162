/*
 * Wraps another ReceiptCallback. Errors pass straight through to it. A ready receipt is first
 * reported to ConfigManager3 as event "RF-02-30", with an "enums" to "wf.channels" key mapping,
 * and is then forwarded.
 */
package unnamed;

public class DelegatingEventListener implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public DelegatingEventListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorResponse) {
        delegate.onError(errorResponse);
    }

    @Override
    public void onReceiptReady(JsonObject eventResponse) {
        try {
            TrackingEvent trackingEvent = new TrackingEvent();
            trackingEvent.keysMapping.put("enums", "wf.channels");
            ConfigManager3.getInstance().trackEvent(trackingEvent, eventResponse, "RF-02-30");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        delegate.onReceiptReady(eventResponse);
    }
}
