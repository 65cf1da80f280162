package unnamed;

/**
 * Tracks bank receipts before passing them on. Errors go straight to the delegate.
 */
public class BankTransactionsTracker implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public BankTransactionsTracker(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject receipt) {
        delegate.onError(receipt);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Any Exception from tracking is only printed, so the delegate still receives the receipt.
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("transactionsTypeBank", "wf.transactionsTypeBank");
            ConfigManager3.getInstance().track(keysMapping.keysMapping, receipt, "RF-02-30");
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(receipt);
    }
}
