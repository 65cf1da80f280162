/*
 * Stores tracking values from a successful response in local storage before passing the response
 * on; errors pass straight through.
 */
package unnamed;

public class SingularTrackingCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public SingularTrackingCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        this.delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        try {
            ConfigManager3 firstConfig = ConfigManager3.getInstance();
            // Each storage key comes from config, with RF-13-20 as the fallback when the entry is
            // absent.
            JsonUtils.saveValue(response.getValue("singularTransaction"), firstConfig.getString("wf.singularTransaction", "RF-13-20"), firstConfig.context);
            ConfigManager3 secondConfig = ConfigManager3.getInstance();
            JsonUtils.saveValue(response.getValue("singularTransactions"), secondConfig.getString("wf.singularTransactions", "RF-13-20"), secondConfig.context);
            ConfigManager3 thirdConfig = ConfigManager3.getInstance();
            JsonUtils.saveValue(response.getValue("singularTransactions"), thirdConfig.getString("wf.singularTransactions", "RF-13-20"), thirdConfig.context);
        } catch (Exception e) {
            // A failed save is only printed, so the delegate below still receives the response.
            e.printStackTrace();
        }

        this.delegate.onReceiptReady(response);
    }
}
