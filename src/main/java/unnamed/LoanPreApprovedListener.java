/*
 * On success, persists the response's "loansPreApproved" element and the principal amount given at
 * construction under keys built by ConfigManager3, then forwards the response. Errors pass
 * straight to the wrapped callback.
 */
package unnamed;

/**
 * Saves the pre-approved loans part of a successful response and the principal amount,
 * then forwards the response to the wrapped callback.
 */
public class LoanPreApprovedListener implements ReceiptCallback {

    public final String pPrincipalAmount;
    public final ReceiptCallback delegate;

    public LoanPreApprovedListener(String pPrincipalAmount, ReceiptCallback delegate) {
        this.pPrincipalAmount = pPrincipalAmount;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject joResponse) {
        // Both stores share one try, so a failure in the first skips the amount store. The
        // exception is printed and the delegate is still called afterwards.
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.storeValue(joResponse.get("loansPreApproved"), config.buildKey("wf.loansPreApproved", "RF-06-16"), config.context);
            ConfigManager3 amountConfig = ConfigManager3.getInstance();
            JsonUtils.storeValue(pPrincipalAmount, amountConfig.buildKey("wf.loPrincipalAmountContext", "RF-06-16"), amountConfig.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(joResponse);
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }
}
