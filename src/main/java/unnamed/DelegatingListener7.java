/*
 * Receipt callback that forwards onError and onReceiptReady unchanged to the wrapped callback;
 * only the callback argument is kept.
 */
package unnamed;

public class DelegatingListener7 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingListener7(DebitCardHandler debitCardHandler, ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        this.delegate.onReceiptReady(jsonObject);
    }
}
