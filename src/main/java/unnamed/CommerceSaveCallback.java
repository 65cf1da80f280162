/*
 * Wraps another ReceiptCallback. On success it first stores the response's commerce object under
 * wf.commerce for functionality "RF-01-05.RF-01-06" and then forwards the response; errors pass
 * straight through.
 */
package unnamed;

public class CommerceSaveCallback implements ReceiptCallback {

    public final ReceiptCallback listener;

    public CommerceSaveCallback(ReceiptCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(JsonObject response) {
        listener.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("commerce", "wf.commerce");

            ConfigManager3.getInstance().storeMapped(keysMapping.keysMapping, response, "RF-01-05.RF-01-06");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        listener.onReceiptReady(response);
    }
}
