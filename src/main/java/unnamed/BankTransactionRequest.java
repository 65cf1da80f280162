package unnamed;

/**
 * Body of the ticket (log movement) query, in BankRequests.requestLogMovs' order: the page (first
 * result and page size), the channel, the date range, the fixed transaction type code and the
 * product mnemonic.
 */
public class BankTransactionRequest extends JsonBuilderBase {
    public final String firstResult;
    public final String maxResults;
    public final ChannelElement channel;
    public final String startDate;
    public final String endDate;
    public final String transactionTypeCode;
    public final String productMnemonic;

    public BankTransactionRequest(String firstResult, String maxResults, ChannelElement channel, String startDate, String endDate, String transactionTypeCode, String productMnemonic) {
        this.firstResult = firstResult;
        this.maxResults = maxResults;
        this.channel = channel;
        this.startDate = startDate;
        this.endDate = endDate;
        this.transactionTypeCode = transactionTypeCode;
        this.productMnemonic = productMnemonic;
    }

    @Override
    public void buildJson() {
        putValue("generic.firstResult", firstResult);
        putValue("generic.maxResults", maxResults);
        mergeFrom("channel", channel);
        putValue("generic.startDate", startDate);
        putValue("generic.endDate", endDate);
        putValue("transactionBank.transactionTypeBank.code", transactionTypeCode);
        putValue("transactionBank.product.mnemonic", productMnemonic);
    }
}
