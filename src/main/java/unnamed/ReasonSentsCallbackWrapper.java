/*
 * Wraps a receipt callback. On success it saves the receipt's reasonSents value as JSON under a
 * path that ConfigManager3 resolves from wf.reasonSents and the given key, then forwards the
 * receipt; errors pass straight through.
 */
package unnamed;

public class ReasonSentsCallbackWrapper implements ReceiptCallback {

    public final String reasonSentsKey;
    public final ReceiptCallback callback;

    public ReasonSentsCallbackWrapper(String reasonSentsKey, ReceiptCallback callback) {
        this.reasonSentsKey = reasonSentsKey;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        String key = reasonSentsKey;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            Object value = receipt.get("reasonSents");
            String pathKey = configManager.resolveKey("wf.reasonSents", key);
            JsonUtils.saveJson(value, pathKey, configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so a failed save is only printed and the wrapped callback
        // still receives the receipt.
        callback.onReceiptReady(receipt);
    }
}
