/*
 * Before forwarding a successful receipt, saves its totalPoints value under a key read from
 * ConfigManager3 for "wf.totalPoints". Errors are forwarded unchanged.
 */
package unnamed;

public class TotalPointsCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public TotalPointsCallback(ReceiptCallback callback) {
        delegate = callback;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonUtils.saveValue(jsonObject.opt("totalPoints"), configManager.getValue("wf.totalPoints", "RF-17-00"),
                    configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(jsonObject);
    }

    @Override
    public void onError(JsonObject jsonObject) {
        delegate.onError(jsonObject);
    }
}
