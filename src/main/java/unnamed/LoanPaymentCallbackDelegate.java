package unnamed;

/**
 * Forwards both results to the wrapped callback. A success first saves selected response values
 * under the "RF-02-12" key (the loan payment's), so LoanPaymentActivity uses it.
 */
public class LoanPaymentCallbackDelegate implements ReceiptCallback
{

    public final ReceiptCallback delegate;

    public LoanPaymentCallbackDelegate(ReceiptCallback delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error)
    {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject response)
    {
        // A failed save is only printed. The delegate is still called afterwards, and always after
        // the save attempt.
        try {
            KeysMapping map = new KeysMapping();
            map.keysMapping.put("transactionSet", "wf.transactionSet");
            map.keysMapping.put("generic.successfulPayments", "wf.successfulPayments");
            map.keysMapping.put("generic.executionStateGeneral", "wf.executionStateGeneral");
            ConfigManager3.getInstance().saveMappedValues(map.keysMapping, response, "RF-02-12");
        }catch(Exception e){
            e.printStackTrace();
        }
        delegate.onReceiptReady(response);
    }
}
