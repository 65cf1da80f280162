/*
 * Wraps a ReceiptCallback: errors pass straight through, while a ready receipt first has its
 * application number stored by FciFlows before the delegate receives it.
 */
package unnamed;

public class DelegatingChallengeCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public DelegatingChallengeCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        FciFlows.storeApplicationNumber(response);
        this.delegate.onReceiptReady(response);
    }
}
