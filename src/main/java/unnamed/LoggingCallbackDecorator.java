/*
 * Decorates a receipt callback: errors pass straight to the delegate, while a ready receipt is
 * first handed to AccountMovementsHelper.saveAccountAndError with a fixed tag and only then
 * forwarded.
 */
package unnamed;

public class LoggingCallbackDecorator implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public LoggingCallbackDecorator(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        AccountMovementsHelper.saveAccountAndError(receipt, "RF-01-02.RF-01-30");
        delegate.onReceiptReady(receipt);
    }
}
