/*
 * Relays both outcomes of a receipt request, the ready receipt and the error JSON, unchanged to
 * the wrapped ReceiptCallback, adding no behavior of its own.
 */
package unnamed;

public class ForwardingCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;
    public ForwardingCallback(EmailStepHandler emailStepHandler, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        this.delegate.onReceiptReady(receipt);
    }
}
