/*
 * Wraps another receipt callback so alert counts, the alert list and a state flag are stored
 * before the wrapped callback hears the outcome. On error the stored values are reset; on success
 * the response and a key mapping go to ConfigManager3.getInstance().dispatch. Storage failures are
 * only printed, so the delegate is called in both cases.
 */
package unnamed;

public class AlertsSyncDecorator implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public AlertsSyncDecorator(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        try {
            // Reset values: zero counts, "false" state and an empty alert array.
            JsonUtils.saveValue("0", "us.numberOfAlertsFound", ConfigManager3.getInstance().context);
            JsonUtils.saveValue("0", "us.totalReadNotifications", ConfigManager3.getInstance().context);
            JsonUtils.saveValue("false", "state", ConfigManager3.getInstance().context);
            JsonUtils.saveValue(new JsonArray(), "us.alerts", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        try {
            KeysMapping keysT = new KeysMapping();
            // Each entry pairs a source key with one of the storage keys that onError resets.
            keysT.keysMapping.put("generic.numberOfAlertsFound", "us.numberOfAlertsFound");
            keysT.keysMapping.put("generic.totalReadNotifications", "us.totalReadNotifications");
            keysT.keysMapping.put("alerts", "us.alerts");
            keysT.keysMapping.put("true" , "state");

            ConfigManager3.getInstance().dispatch(keysT.keysMapping, response, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        delegate.onReceiptReady(response);
    }
}
