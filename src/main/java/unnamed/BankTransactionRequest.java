package unnamed;

/**
 * Body of the ticket (log movement) query, in BankRequests.requestLogMovs' order: the operation
 * and its type (codes of the receipts filter, "0" for all), the channel, the date range, the fixed
 * query code and the product mnemonic.
 */
public class BankTransactionRequest extends JsonBuilderBase {
    public final String operationCode;
    public final String operationTypeCode;
    public final ChannelElement channel;
    public final String startDate;
    public final String endDate;
    public final String queryType;
    public final String productMnemonic;

    public BankTransactionRequest(String operationCode, String operationTypeCode, ChannelElement channel, String startDate, String endDate, String queryType, String productMnemonic) {
        this.operationCode = operationCode;
        this.operationTypeCode = operationTypeCode;
        this.channel = channel;
        this.startDate = startDate;
        this.endDate = endDate;
        this.queryType = queryType;
        this.productMnemonic = productMnemonic;
    }

    @Override
    public void buildJson() {
        putValue("transactionBank.code", operationCode);
        putValue("transactionBank.transactionTypeBank.code", operationTypeCode);
        mergeFrom("channel", channel);
        putValue("generic.startDate", startDate);
        putValue("generic.endDate", endDate);
        putValue("generic.queryType", queryType);
        putValue("transactionBank.product.mnemonic", productMnemonic);
    }
}
