/*
 * Wraps a receipt callback: before passing the receipt on, it copies three receipt values into the
 * shared config store under a fixed key mapping. Errors pass straight through.
 */
package unnamed;

public class AnalyticsStepListener implements ReceiptCallback{
    public final ReceiptCallback delegate;


    public AnalyticsStepListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Any failure while storing is printed and swallowed, so the delegate still receives the
        // receipt.
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("creditCards","wf.creditCardsPendInstallment");
            keysMapping.keysMapping.put("generic.purchaseAcum","wf.purchaseAcum");
            keysMapping.keysMapping.put("generic.purchaseAcumUsd","wf.purchaseAcumUsd");

            ConfigManager3.getInstance().storeMapped(keysMapping.keysMapping,receipt,"RF-01-05.RF-01-07");
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.delegate.onReceiptReady(receipt);
    }
}
