/*
 * Passes every error and every ready receipt to the delegate unchanged, adding nothing of its own.
 */
package unnamed;

public class ForwardingCallback8 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingCallback8(final ReceiptCallback delegate){
        this.delegate = delegate;
    }


    @Override
    public void onError(JsonObject r) {
        this.delegate.onError(r);
    }

    @Override
    public void onReceiptReady(JsonObject r) {
        this.delegate.onReceiptReady(r);
    }
}
