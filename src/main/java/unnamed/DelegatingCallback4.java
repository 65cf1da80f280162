/*
 * Wraps another receipt callback and reroutes a ready receipt according to its parsed wallet
 * result. A FailureResult is passed on as ready, any other result is passed on as an error, and
 * errors always pass straight through.
 */
package unnamed;

public class DelegatingCallback4 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingCallback4(EmailStepHandler emailStepHandler, ReceiptCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        if (WalletAuthResult.fromResponse(jsonObject) instanceof WalletAuthResult.FailureResult) {
            this.delegate.onReceiptReady(jsonObject);
        } else {
            this.delegate.onError(jsonObject);
        }
    }
}
