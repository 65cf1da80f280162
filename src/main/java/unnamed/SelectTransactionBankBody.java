package unnamed;

/**
 * Body of the transaction-bank query (the operations of the receipts filter): the channel, the
 * person type, the chosen operation type's code and the code to query it by ("1" for type "0"),
 * in the order FilterTicketsActivity hands them to SelectTransactionBankRequest.
 */
public class SelectTransactionBankBody extends JsonBuilderBase {
    public final String channelMnemonic;
    public final String personTypeMnemonic;
    public final String typeCode;
    public final String queryCode;

    public SelectTransactionBankBody(String channelMnemonic, String personTypeMnemonic, String typeCode, String queryCode) {
        this.channelMnemonic = channelMnemonic;
        this.personTypeMnemonic = personTypeMnemonic;
        this.typeCode = typeCode;
        this.queryCode = queryCode;
    }

    @Override
    public void buildJson() {
        putValue(ChannelElement.MNEMONIC_PATH, channelMnemonic);
        putValue("personType.mnemonic", personTypeMnemonic);
        putValue("transactionTypeBank.code", typeCode);
        putValue("transactionTypeBank.queryCode", queryCode);
    }
}
