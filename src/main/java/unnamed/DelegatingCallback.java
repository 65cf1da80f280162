/*
 * Wraps another receipt callback and passes each call straight through, adding no handling of its
 * own; a null handler fails on the first reply.
 */
package unnamed;

/**
 * Hands both replies unchanged to the handler.
 */
public final class DelegatingCallback implements ReceiptCallback {
    public final ReceiptCallback handler;

    public DelegatingCallback(ReceiptCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        handler.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        handler.onError(error);
    }
}
