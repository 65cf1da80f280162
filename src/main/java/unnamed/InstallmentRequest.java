/*
 * Builds a request body by copying the transactionSet and installmentKeys entries out of a given
 * JSON object.
 */
package unnamed;

public class InstallmentRequest extends JsonBuilderBase {

    public static final String TRANSACTION_SET = "transactionSet";
    public static final String INSTALLMENT_KEYS = "installmentKeys";
    public JsonObject jsonObject;

    public InstallmentRequest(JsonObject jsonObject) {
        super();
        this.jsonObject = jsonObject;
    }

    @Override
    public void buildJson() {
        putValue(TRANSACTION_SET, jsonObject.opt(TRANSACTION_SET));
        putValue(INSTALLMENT_KEYS, jsonObject.opt(INSTALLMENT_KEYS));
    }

}
