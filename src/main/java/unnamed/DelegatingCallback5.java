/*
 * Forwards both success and error replies unchanged to the callback given at construction, adding
 * no handling of its own.
 */
package unnamed;

public class DelegatingCallback5 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    @Override
    public void onError(JsonObject QRData) {
        this.delegate.onError(QRData);
    }

    @Override
    public void onReceiptReady(JsonObject string) {
        this.delegate.onReceiptReady(string);
    }

    public DelegatingCallback5(OtpPresenter e, ReceiptCallback handler) {
        this.delegate = handler;
    }
}
