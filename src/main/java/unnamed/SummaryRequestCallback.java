package unnamed;

/**
 * Answer of the card statement summary request: the account summaries are stored under
 * wf.creditCardAccountSummary of RF-01-05, where CreditCardAccountLoader reads them, before the
 * wrapped callback gets the reply; errors pass straight on.
 */
public class SummaryRequestCallback implements ReceiptCallback {
    public final ReceiptCallback callback;

    public SummaryRequestCallback(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("creditCardAccountSummary", CreditCardAccountLoader.CREDIT_CARD_ACCOUNT_SUMMARY);
            ConfigManager3.getInstance().storeMapped(keysMapping.keysMapping, receipt, "RF-01-05");
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }
}
