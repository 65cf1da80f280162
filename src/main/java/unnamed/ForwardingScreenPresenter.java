/*
 * Stands in as a ReceiptCallback and forwards both the error and the ready events, with their
 * JsonObject, unchanged to the delegate it was given.
 */
package unnamed;

public class ForwardingScreenPresenter implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingScreenPresenter(DebitCardHandler dcHandler, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject fciQuote) {
        delegate.onError(fciQuote);
    }

    @Override
    public void onReceiptReady(JsonObject fciQuote) {
        delegate.onReceiptReady(fciQuote);
    }
}
