/*
 * Receipt callback wrapper that stores the receipt's "logMov" value into config as "wf.logMov",
 * with the fixed third argument "RF-01-02.RF-01-04", and then forwards the receipt. Errors pass
 * through unchanged.
 */
package unnamed;

public class MovementTrackingCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public MovementTrackingCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        // A failed save is only printed, and the delegate still gets the receipt.
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("logMov", "wf.logMov");
            ConfigManager3.getInstance().saveMapped(keysMapping.keysMapping, receiptJson, "RF-01-02.RF-01-04");
        } catch (Exception exception) { exception.printStackTrace(); }
        delegate.onReceiptReady(receiptJson);
    }
}
