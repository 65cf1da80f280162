/*
 * ReceiptCallback that passes each error and each receipt response, unchanged, to the wrapped
 * delegate and adds nothing of its own.
 */
package unnamed;

public class ForwardingCallback11 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingCallback11(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject rawResponse) {
        this.delegate.onError(rawResponse);
    }

    @Override
    public void onReceiptReady(JsonObject serverResponse) {
        this.delegate.onReceiptReady(serverResponse);
    }
}
