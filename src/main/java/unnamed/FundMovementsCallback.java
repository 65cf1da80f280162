package unnamed;

/**
 * Answer to the fund movements request: the movements are stored as the unfiltered list (see
 * FciFlows.storeFundMovements) before the delegate shows them; errors go straight through.
 */
public class FundMovementsCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public FundMovementsCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        FciFlows.storeFundMovements(receipt, false);
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
