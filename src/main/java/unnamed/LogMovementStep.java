/*
 * Receipt callback wrapper that sends a tracking event mapping logMov to wf.logMov under RF-02-30,
 * then passes the receipt to the wrapped callback.
 */
package unnamed;

/**
 *  receipt callback para el comprobante, delegate para otro callback
 */
public class LogMovementStep implements ReceiptCallback {
    public final ReceiptCallback callback;
    public LogMovementStep(ReceiptCallback callback){
        this.callback = callback;
    }
    @Override
    public void onReceiptReady(JsonObject receipt){
        try{
            TrackingEvent event = new TrackingEvent();
            event.keysMapping.put("logMov","wf.logMov");
            // Tracking failures are only printed and never block the wrapped callback.
            ConfigManager3.getInstance().trackEvent(event, receipt, "RF-02-30");
        }
        catch(Exception e){
            e.printStackTrace();
        }

        callback.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject receipt){
        callback.onError(receipt);
    }
}
