/*
 * Wraps another ReceiptCallback: errors pass straight to it, while a ready receipt is first sent
 * for tracking under the mapped transaction keys and then passed on.
 */
package unnamed;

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
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("transactionsTypeBank", "wf.transactionsTypeBank");
            // The operations of a type (FilterTicketsActivity.OperationCallback) come through here
            // too; BankRequests.getTransactionsBank reads them from wf.transactionsBank.
            keysMapping.keysMapping.put("transactionsBank", "wf.transactionsBank");
            // A failure while tracking is only printed, so the delegate below still gets the
            // receipt.
            ConfigManager3.getInstance().track(keysMapping.keysMapping, receipt, "RF-02-30");
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(receipt);
    }
}
