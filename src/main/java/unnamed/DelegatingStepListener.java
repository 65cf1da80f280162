/*
 * Wraps a receipt callback: a ready receipt goes to AccountMovementsHelper.saveAccountAndError
 * with a fixed key before it is forwarded. Errors are forwarded unchanged.
 */
package unnamed;

public class DelegatingStepListener implements ReceiptCallback{
    public final ReceiptCallback delegate;


    public DelegatingStepListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        AccountMovementsHelper.saveAccountAndError(receipt,"RF-01-02.RF-01-02");
        this.delegate.onReceiptReady(receipt);
    }
}
