package unnamed;

/**
 * A {@link ReceiptCallback} that simply delegates its method calls to a {@code delegate} {@link ReceiptCallback}.
 */
public class DelegatingCallback7 implements ReceiptCallback {

    /**
     * Receives both callbacks unchanged, with the same response object.
     */
    public final ReceiptCallback delegate;

    public DelegatingCallback7(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        delegate.onReceiptReady(response);
    }
}
