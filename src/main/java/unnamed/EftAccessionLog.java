/*
 * Builds a request from three strings given to the constructor, each written under its own
 * eftAccessions key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EftAccessionLog extends JsonBuilderBase {
    @NotNull
    public final String stopDebitStatus;
    @NotNull
    public final String account;
    @NotNull
    public final String company;

    @Override
    public void buildJson() {

        // The pairing does not follow the constructor order: account goes to operationId,
        // stopDebitStatus to debitStatus.mnemonic and company to originCustomerName.
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.operationId", account);
        putValue("eftAccessions.debitStatus.mnemonic", stopDebitStatus);
        putValue("eftAccessions.invoice.eftOriginCompany.originCustomerName", company);
    }

    public EftAccessionLog(@NotNull String stopDebitStatus, @NotNull String account, @NotNull String company) {
        super();
        this.stopDebitStatus = stopDebitStatus;
        this.account = account;
        this.company = company;
    }
}
