/*
 * On success, also saves fundMov.fundMovTicket from the response under the WF.fundMovTicket key,
 * then passes the unchanged response on to the delegate.
 */
package unnamed;

/**
 * Delegating callback that dismisses the progress dialog before notifying the delegate.
 */
public class DelegatingCallback3 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingCallback3(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject responseDataJson) {
        ProgressDialogManager.getInstance().dismissDialog();

        // A missing fundMov object or ticket raises WrappedException2, which is only printed. The
        // delegate still receives the response, so storing the ticket is best effort.
        try {
            JsonObject fundMovJson = responseDataJson.getJsonObject("fundMov");
            String fundMovTicket = fundMovJson.getString("fundMovTicket");

            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonUtils.storeValue(fundMovTicket, "WF.fundMovTicket", configManager.context);
        } catch (WrappedException2 error) {
            error.printStackTrace();
        }

        delegate.onReceiptReady(responseDataJson);
    }
}
