package unnamed;

/**
 * Answer of the last payments request: the paid tickets ("ticketPmc") are stored for the payments
 * history before the wrapped callback gets the reply; errors pass straight on.
 */
public class ValidatingDelegate implements ReceiptCallback {
    public final ReceiptCallback callback;

    public ValidatingDelegate(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        InvoiceHelper.updateTicketPmcVersion(receipt);
        callback.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }
}
