/*
 * Receipt callback that, on a ready result, copies eight loan fields from the result into the
 * shared ConfigManager3 context and then forwards the result to the delegate. Each value is read
 * from a loan path in the result and written under the same path prefixed with wf, so
 * loan.closedDate becomes wf.loan.closedDate. Errors skip the copy and go straight to the
 * delegate.
 */
package unnamed;

public class LoanInfoCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public LoanInfoCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorInfo) {
        delegate.onError(errorInfo);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        // One try covers all eight copies: if one throws, the fields before it stay written and
        // those after it are skipped.
        try {
            // The instance and its context are read again before every copy rather than once.
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.annualInterestRate", result),
                    "wf.loan.annualInterestRate",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.closedDate", result),
                    "wf.loan.closedDate",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.customerOperationRelated.operationId", result),
                    "wf.loan.customerOperationRelated.operationId",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.effectiveAnnualRate", result),
                    "wf.loan.effectiveAnnualRate",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.initialDisbursedAmount", result),
                    "wf.loan.initialDisbursedAmount",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.prospectNumber", result),
                    "wf.loan.prospectNumber",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.totalFinancialCost", result),
                    "wf.loan.totalFinancialCost",
                    config.context
            );
            config = ConfigManager3.getInstance();
            JsonUtils.putValue(
                    JsonUtils.getValue("loan.totalOperationAmount", result),
                    "wf.loan.totalOperationAmount",
                    config.context
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the delegate gets the result even when copying failed partway.
        delegate.onReceiptReady(result);
    }
}
