/*
 * Passes errors straight to the wrapped callback. On a ready receipt it ignores the received JSON
 * and refreshes debit-card operations for the stored label, handing the wrapped callback to that
 * refresh.
 */
package unnamed;

public class AlertCallbackWrapper implements ReceiptCallback {
    public final String label;
    public final ReceiptCallback callback;

    public AlertCallbackWrapper(String label, ReceiptCallback callback) {
        this.label = label;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        callback.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.DEBIT_CARD, label, "ROL@ConfiguracionAlertas", callback);
    }
}
