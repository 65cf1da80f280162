/*
 * Receipt callback that passes success and error JSON to the wrapped callback unchanged. The
 * presenter given to the constructor is not stored.
 */
package unnamed;

public class ForwardingCallback12 implements ReceiptCallback {

    public final ReceiptCallback delegate;


    public ForwardingCallback12(OtpPresenter presenter, ReceiptCallback receiptCallback) {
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
