/*
 * Receipt callback wrapper that closes the progress dialog, stores fund movements from a
 * successful receipt and then forwards to the delegate.
 */
package unnamed;

public class LoggingCallback2 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public LoggingCallback2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        delegate.onError(json);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Errors skip this step, and storage runs before the delegate sees the receipt.
        FciFlows.storeFundMovements(json, false);
        delegate.onReceiptReady(json);
    }
}
