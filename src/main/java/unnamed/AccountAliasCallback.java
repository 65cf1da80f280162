/*
 * Wraps a ReceiptCallback. Errors pass straight through. A ready receipt first has its "account"
 * value stored under a key read from ConfigManager3, then goes to the delegate unchanged.
 */
package unnamed;

public class AccountAliasCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public AccountAliasCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject responseJson) {
        delegate.onError(responseJson);
    }

    @Override
    public void onReceiptReady(JsonObject responseJson) {
        // A failure while storing is printed and swallowed, so the delegate is still told the
        // receipt is ready.
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonUtils.storeValue(responseJson.get("account"), configManager.getValue("wf.accountByAlias", "RF-04-20"), configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        delegate.onReceiptReady(responseJson);
    }

}
