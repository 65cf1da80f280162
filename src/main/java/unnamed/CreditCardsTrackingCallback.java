/*
 * Receipt callback wrapper that saves the receipt's "creditCards" value into config as
 * "wf.creditCardsPendAuth", with the fixed third argument "RF-01-05.RF-01-10", and then forwards
 * the receipt. Errors pass straight through.
 */
package unnamed;

public class CreditCardsTrackingCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public CreditCardsTrackingCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        // Saving is best effort: any exception is printed, and the receipt is still delivered to
        // the delegate.
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("creditCards", "wf.creditCardsPendAuth");
            ConfigManager3.getInstance().saveMapped(keysMapping.keysMapping, receiptJson, "RF-01-05.RF-01-10");
        } catch (Exception exception) { exception.printStackTrace(); }
        delegate.onReceiptReady(receiptJson);
    }
}
