/*
 * Receipt callback that logs every response, error or success, under the
 * massiveSelectAccountFromVirtualWallet tag before forwarding it to the delegate.
 */
package unnamed;

public class MassiveSelectAccountListener implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public MassiveSelectAccountListener(DefaultAccountRequest request, ReceiptCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onError(JsonObject errorInfo) {
        // Logging happens first, so the response is recorded even if the delegate throws.
        BSRequestManager.logResponse(errorInfo, "massiveSelectAccountFromVirtualWallet");
        delegate.onError(errorInfo);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        BSRequestManager.logResponse(result, "massiveSelectAccountFromVirtualWallet");
        delegate.onReceiptReady(result);
    }
}
