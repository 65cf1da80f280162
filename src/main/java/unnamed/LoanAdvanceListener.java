/*
 * Handles the outcome of a loan advance request for the flow held in loanFlow. On error it records
 * an analytics event and a failure transaction mark, then passes the error on. On success it
 * copies four values from the receipt JSON into persisted storage under the same paths prefixed
 * with "wf.". It then records a success mark and passes the receipt on.
 */
package unnamed;

public class LoanAdvanceListener implements ReceiptCallback {

    public final LoanAdvanceCallback loanFlow;

    public LoanAdvanceListener(LoanAdvanceCallback loanFlow) {
        this.loanFlow = loanFlow;
    }

    @Override
    public void onError(JsonObject err) {
        AnalyticsTracker2.Companion.trackError(loanFlow.activity, "Solicitud_AdelantoSueldo_Error_6");
        SystemUserSession.Companion.logTransaction("ADELANTO-SUELDO-FAIL");
        this.loanFlow.fd.onError(err);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        // A single try covers all four copies. If any extraction or write throws, the remaining
        // values are skipped, but the success mark is still logged and the receipt still
        // forwarded.
        try {
            ConfigManager3 cm = ConfigManager3.getInstance();
            String initialDisbursedAmount = (String) JsonUtils.extractValue("loan.initialDisbursedAmount", receiptJson);
            JsonUtils.persistValue(initialDisbursedAmount, "wf.loan.initialDisbursedAmount", cm.context);

            cm = ConfigManager3.getInstance();
            String operationId = (String) JsonUtils.extractValue("loan.operationId", receiptJson);
            JsonUtils.persistValue(operationId, "wf.loan.operationId", cm.context);

            cm = ConfigManager3.getInstance();
            String offlineExecutionProccess = (String) JsonUtils.extractValue("generic.offlineExecutionProccess", receiptJson);
            JsonUtils.persistValue(offlineExecutionProccess, "wf.generic.offlineExecutionProccess", cm.context);

            cm = ConfigManager3.getInstance();
            String offlineProccess = (String) JsonUtils.extractValue("generic.offlineProccess", receiptJson);
            JsonUtils.persistValue(offlineProccess, "wf.generic.offlineProccess", cm.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemUserSession.Companion.logTransaction("ADELANTO-SUELDO-OK");
        this.loanFlow.fd.onReceiptReady(receiptJson);
    }

}
