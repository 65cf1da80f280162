/*
 * Forwards each receipt callback, success or error, with the same JsonObject to the
 * ReceiptCallback supplied at construction.
 */
package unnamed;

public class DelegatingListener4 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    @Override
    public void onReceiptReady(JsonObject response) {
        this.delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject response) {
        this.delegate.onError(response);
    }

    public DelegatingListener4(OtpPresenter presenter, ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }
}
