package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class BanelcoDebitAccountsCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public BanelcoDebitAccountsCallback(MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        // Read outside the try, so a failure here propagates and the delegate is not called.
        final String funName = activity.getFunctionality();
        // Storing is best effort. A missing "banelcoDebitAccounts" array or a failed config
        // lookup under this functionality is printed, and the receipt is still forwarded.
        try {
            final ConfigManager3 configManager = ConfigManager3.getInstance();
            final JsonArray responseArray = receiptJson.getArray("banelcoDebitAccounts");
            final String key = configManager.getKey("wf.banelcoDebitAccounts", funName);
            JsonUtils.storeValue(responseArray, key, configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(receiptJson);
    }
}
