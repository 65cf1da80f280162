/*
 * Wraps a ReceiptCallback: errors pass through, and a ready receipt has its "creditCards" array
 * stored before it is forwarded.
 */
package unnamed;

public class CreditCardsCallback implements ReceiptCallback {

    public final ReceiptCallback callback;

    public CreditCardsCallback(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error) {
        this.callback.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // A WrappedException2 while reading or storing the cards is printed and skipped. The receipt is
        // forwarded regardless.
        try {
            JsonArray creditCards = receipt.getArray("creditCards");
            ConfigManager3 configManager = ConfigManager3.getInstance();
            // The store location is the config value of "wf.creditCardAccountSummary" in
            // "RF-01-05", written with the config manager's own context.
            JsonUtils.storeValue(creditCards,
                    configManager.getValue("wf.creditCardAccountSummary", "RF-01-05"),
                    configManager.context);
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        this.callback.onReceiptReady(receipt);
    }
}
