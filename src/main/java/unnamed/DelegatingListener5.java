/*
 * Receipt callback wrapper that, on a ready receipt, first passes the output to
 * FciFlows.storeFundMovements with false and then forwards it; errors pass straight through.
 */
package unnamed;

public class DelegatingListener5 implements ReceiptCallback {

    public final ReceiptCallback cb;

    public DelegatingListener5(ReceiptCallback callback) {
        this.cb = callback;
    }

    @Override
    public void onError(JsonObject output) {
        cb.onError(output);
    }

    @Override
    public void onReceiptReady(JsonObject output) {
        FciFlows.storeFundMovements(output, false);
        cb.onReceiptReady(output);
    }
}
