/*
 * Wraps another receipt callback so that every ready receipt is first sent to tracking, with
 * "loan" mapped to "wf.loan", and then passed on; errors go straight to the wrapped callback.
 */
package unnamed;

public class AnalyticsCallbackWrapper implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public AnalyticsCallbackWrapper(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        try {
            KeysMapping map = new KeysMapping();
            map.keysMapping.put("loan", "wf.loan");
            ConfigManager3.getInstance().track(map.keysMapping, jsonObject, "RF-01-11.RF-01-11");
        } catch (Exception e) {
            // A tracking failure is only printed, so the wrapped callback still gets the receipt.
            e.printStackTrace();
        }
        delegate.onReceiptReady(jsonObject);
    }
}
