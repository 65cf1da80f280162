package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the body of an EFT accessions query from five non-null filters, each written as given.
 */
public final class EftAccessionsHistBody extends JsonBuilderBase {

    /**
     * @param dateFilterFrom EFT start date.
     * @param dateFilterTo EFT end date.
     * @param stopDebitStatus EFT status, used as a filter.
     * @param account Account identifier, used as a filter.
     * @param company Company name, used as a filter.
     */
    public EftAccessionsHistBody(
            @NotNull String dateFilterFrom,
            @NotNull String dateFilterTo,
            @NotNull String stopDebitStatus,
            @NotNull String account,
            @NotNull String company ) {
        this.dateFilterFrom = dateFilterFrom;
        this.dateFilterTo = dateFilterTo;
        this.stopDebitStatus = stopDebitStatus;
        this.account = account;
        this.company = company;
    }

    @NotNull
    public final String dateFilterFrom;
    @NotNull
    public final String dateFilterTo;
    @NotNull
    public final String stopDebitStatus;
    @NotNull
    public final String account;
    @NotNull
    public final String company;

    @Override
    public void buildJson() {
        putValue("generic.dateFilterFrom", dateFilterFrom);
        putValue("generic.dateFilterTo", dateFilterTo);

        // The account value goes under the operationId path, not under an account key.
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.operationId", account);
        putValue("eftAccessions.stopDebitStatusGrouped.mnemonic", stopDebitStatus);
        putValue("eftAccessions.invoice.eftOriginCompany.originCustomerName", company);
        // Invoice number and next retry number are always written as empty strings rather than
        // left out.
        putValue("eftAccessions.invoice.invoiceNumber", "");
        putValue("eftAccessions.retryNumberNext", "");
    }

}
