/*
 * Passes each receipt and each error straight through to the callback given at construction,
 * adding no behaviour of its own.
 */
package unnamed;

public class DelegatingListener2 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingListener2(EmailStepHandler emailStepHandler, ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        this.delegate.onReceiptReady(jsonObject);
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }
}
