/*
 * Forwards both receipt callbacks, the error and the ready receipt, unchanged to the
 * ReceiptCallback given at construction, with no work before or after.
 */
package unnamed;

public class ForwardingCallback5 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingCallback5(OtpPresenter someObject, ReceiptCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onError(JsonObject receipt) {
        this.delegate.onError(receipt);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        this.delegate.onReceiptReady(receipt);
    }
}
