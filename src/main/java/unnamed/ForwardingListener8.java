/*
 * Passes receipt and error callbacks unchanged to the wrapped ReceiptCallback. The OtpPresenter
 * argument is not stored.
 */
package unnamed;

public class ForwardingListener8 implements ReceiptCallback {

    public final ReceiptCallback receiptCallback;

    public ForwardingListener8(OtpPresenter otpPresenter, ReceiptCallback receiptCallback) {
        this.receiptCallback = receiptCallback;

    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
      receiptCallback.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
      receiptCallback.onError(error);
    }
}
