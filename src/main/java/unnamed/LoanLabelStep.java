/*
 * Receipt callback wrapper that copies loan, currency and generic fields out of a receipt into
 * labels under wf. keys, then hands the receipt to the wrapped callback. Errors pass straight
 * through to the wrapped callback.
 */
package unnamed;

/**
 * receipt callback que actualiza los labels del préstamo y delega en otro callback
 */
public class LoanLabelStep implements ReceiptCallback {

    public final ReceiptCallback callback;

    public LoanLabelStep(ReceiptCallback callback){
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt){
        // Each pair of lines reads one dotted path from the receipt and stores its text as a label
        // under the matching wf. key, using the ConfigManager3 context.
        try{
            // The singleton is fetched again before each label, so each write uses whatever
            // context the current instance holds.
            ConfigManager3 instance = ConfigManager3.getInstance();
            String text_currencyCode = JsonPathUtils.getJsonText("loan.currencyCode.longDesc", receipt);
            JsonPathUtils.putLabel(text_currencyCode, "wf.loan.currencyCode.longDesc", instance.context);
            instance = ConfigManager3.getInstance();
            String text_code = JsonPathUtils.getJsonText("loan.currencyCode.mnemonic", receipt);
            JsonPathUtils.putLabel(text_code, "wf.loan.currencyCode.mnemonic", instance.context);
            instance = ConfigManager3.getInstance();
            String text_original = JsonPathUtils.getJsonText("loan.currencyCode.originalCodes", receipt);
            JsonPathUtils.putLabel(text_original, "wf.loan.currencyCode.originalCodes", instance.context);
            instance = ConfigManager3.getInstance();
            String text_short = JsonPathUtils.getJsonText("loan.currencyCode.shortDesc", receipt);
            JsonPathUtils.putLabel(text_short, "wf.loan.currencyCode.shortDesc", instance.context);
            instance = ConfigManager3.getInstance();
            String text_principal = JsonPathUtils.getJsonText("loanFrom.loPrincipalAmount", receipt);
            JsonPathUtils.putLabel(text_principal, "wf.loanFrom.loPrincipalAmount", instance.context);
            instance = ConfigManager3.getInstance();
            String feature_advance = JsonPathUtils.getJsonText("generic.loanAdvanceStatus", receipt);
            // Feature flags such as loanAdvanceStatus and offlineProcess are stored the same way,
            // as label text.
            JsonPathUtils.putLabel(feature_advance, "wf.loanAdvanceStatus", instance.context);
            instance = ConfigManager3.getInstance();
            String feature_process = JsonPathUtils.getJsonText("generic.offlineProcess", receipt);
            JsonPathUtils.putLabel(feature_process, "wf.offlineProcess", instance.context);
            instance = ConfigManager3.getInstance();
            String text_quantity = JsonPathUtils.getJsonText("loanTo.loPrincipalAmount", receipt);
            JsonPathUtils.putLabel(text_quantity, "wf.loanTo.loPrincipalAmount", instance.context);
            instance = ConfigManager3.getInstance();
            String text_days = JsonPathUtils.getJsonText("generic.limitDaysQuantity", receipt);
            JsonPathUtils.putLabel(text_days, "wf.limitDaysQuantity", instance.context);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Outside the try, so the wrapped callback always receives the receipt, even when label
        // copying failed part way.
        callback.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject receipt){
        // Nothing is written on error.
        callback.onError(receipt);
    }
}
