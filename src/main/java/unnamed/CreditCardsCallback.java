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
        // A WrappedException while storing the cards is printed and skipped. The receipt is
        // forwarded regardless.
        try {
            JsonArray creditCards = receipt.getArray("creditCards");
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonUtils.storeCreditCards(creditCards,
                    configManager.getValue("wf.creditCardAccountSummary", "RF-01-05"),
                    configManager.context);
        } catch (WrappedException e) {
            e.printStackTrace();
        }
        this.callback.onReceiptReady(receipt);
    }
}
