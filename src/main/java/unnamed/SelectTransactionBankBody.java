package unnamed;

/**
 * Body of the transaction-bank query: the four values SelectTransactionBankRequest receives, each
 * under the name the request gives it.
 */
public class SelectTransactionBankBody extends JsonBuilderBase {
    public final String totalPayment;
    public final String cantCuo;
    public final String payMethod;
    public final String bankCode;

    public SelectTransactionBankBody(String totalPayment, String cantCuo, String payMethod, String bankCode) {
        this.totalPayment = totalPayment;
        this.cantCuo = cantCuo;
        this.payMethod = payMethod;
        this.bankCode = bankCode;
    }

    @Override
    public void buildJson() {
        putValue("totalPayment", totalPayment);
        putValue("cantCuo", cantCuo);
        putValue("payMethod", payMethod);
        putValue("bankCode", bankCode);
    }
}
