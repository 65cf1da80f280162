/*
 * Describes one call of the service named by SERVICE_NAME at VERSION. The constructor captures the
 * statement and card identifiers, and getBody turns them into JSON under dotted-path keys.
 * getMetadata returns an operator body built from userId, and getSecurity supplies no security
 * builder. userId is passed on to the metadata rather than stored in a field of its own.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the detail of one credit card statement (closure id and version, with its due
 * date), answered as the statement's HTML. The session user goes in the metadata.
 */
public class StatementBoletoInfoMessage extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectCreditCardAccountSummaryDetail";
    public static final String VERSION = "1.0";
    public final String accountCustomerOperationId;
    public final String brand;
    public final String closureId;
    public final String closureVersion;
    public final String lastDueDate;
    public final String customerOperationId;
    public final String entityNumber;
    /**
     * Built once in the constructor, so every getMetadata call returns the same object.
     */
    public final ExecutingOperatorBody metadata;

    public StatementBoletoInfoMessage(String accountCustomerOperationId, String userId, String brand, String closureId,
                                      String closureVersion, String lastDueDate, String customerOperationId, String entityNumber) {
        this.accountCustomerOperationId = accountCustomerOperationId;
        this.brand = brand;
        this.closureId = closureId;
        this.closureVersion = closureVersion;
        this.lastDueDate = lastDueDate;
        this.customerOperationId = customerOperationId;
        this.entityNumber = entityNumber;
        this.metadata = new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getBody() {
        // Each call returns a new anonymous builder. Because it reads only final fields, repeated
        // calls produce the same values.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The account's operation id goes under creditCardAccount.account, whereas the
                // customerOperationId written below goes under the card's own permission; swapping
                // the two arguments would send each id under the wrong key.
                putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", accountCustomerOperationId);
                putValue("creditCard.creditCardAccount.brand.mnemonic", brand);
                putValue("creditCardAccountSummary.closureId", closureId);
                putValue("creditCardAccountSummary.closureVersion", closureVersion);
                putValue("creditCardAccountSummary.lastDueDate", lastDueDate);
                putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", customerOperationId);
                putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", entityNumber);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security builder is supplied for this request.
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
