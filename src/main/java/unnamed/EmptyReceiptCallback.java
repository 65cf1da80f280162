package unnamed;

/**
 * A ReceiptCallback for calls whose outcome nobody waits for: both answers are dropped.
 */
public final class EmptyReceiptCallback implements ReceiptCallback {

    @Override
    public void onReceiptReady(JsonObject result) {
    }

    @Override
    public void onError(JsonObject error) {
    }
}
