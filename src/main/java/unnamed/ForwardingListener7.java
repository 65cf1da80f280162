/*
 * Forwards both receipt callbacks, error and ready, unchanged to the delegate given at
 * construction; the session client argument is not stored.
 */
package unnamed;

public class ForwardingListener7 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingListener7(SessionClientContract.SessionClientImpl sessionClientImpl, ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onError(JsonObject result) {
        this.delegate.onError(result);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        this.delegate.onReceiptReady(result);
    }
}
