package unnamed;

/**
 * Passes the statement detail reply and its errors on to the wrapped callback.
 */
public class TicketDetailRequestCallback implements ReceiptCallback {
    public final ReceiptCallback callback;

    public TicketDetailRequestCallback(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        callback.onReceiptReady(result);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }
}
