/*
 * Builds the request for a credit card account's statement summaries. The constructor stores the
 * account and card identifiers and wraps the user id as the executing operator. getBody writes the
 * stored identifiers under their keys, getMetadata returns that operator part, and getSecurity
 * supplies none. The service name and version select the backend operation.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the statement summaries (closures) of a credit card account, from which the
 * summary screen fills its period list. The session user goes in the metadata.
 */
public class BoletoInfoMessage extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCreditCardAccountSummary";
    public static final String VERSION = "1.0";
    public final String accountCustomerOperationId;
    public final String brand;
    public final String nextClosureDate;
    public final String customerOperationId;
    public final String entityNumber;
    public final ExecutingOperatorBody metadata;

    /**
     * Callers must keep this parameter order: userId is second, though it is kept only inside the
     * metadata and not as its own field.
     */
    public BoletoInfoMessage(String accountCustomerOperationId, String userId, String brand, String nextClosureDate,
                             String customerOperationId, String entityNumber) {
        this.accountCustomerOperationId = accountCustomerOperationId;
        this.brand = brand;
        this.nextClosureDate = nextClosureDate;
        this.customerOperationId = customerOperationId;
        this.entityNumber = entityNumber;
        // The metadata part is created once here, so each call to getMetadata returns the same
        // object.
        this.metadata = new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new builder is made on each call and reads the final fields when buildJson runs, so
        // repeated calls give the same body.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Each key spells out where its value sits in the body: the account operation id,
                // brand mnemonic and next closure date under the credit card account, then the
                // card's customer operation id and entity number.
                putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", accountCustomerOperationId);
                putValue("creditCard.creditCardAccount.brand.mnemonic", brand);
                putValue("creditCard.creditCardAccount.nextClosureDate", nextClosureDate);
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
        // This message carries no security part.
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
