/*
 * Describes one statement-mailing service call. The constructor stores eleven strings, getBody
 * writes ten of them under dotted keys, getMetadata wraps the user id, and the service name and
 * version are fixed constants. getSecurity returns null, so no security builder comes with the
 * request.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Request that mails a credit card closure statement (the statement file of one closure) to the
 * given address. The values go in the body in constructor order; the session user goes in the
 * metadata.
 */
public class ClosureRequest extends MessageBuilder {
    /**
     * Returned unchanged by getServiceName and getVersion, so every instance targets the same
     * service name and version.
     */
    public static final String SERVICE_NAME = "processEmailCreditCardClosure";
    public static final String VERSION = "1.0";
    public final String messageBody;
    public final String emailAddress;
    public final String mailFile;
    public final String closureDate;
    public final String closureId;
    public final String closureVersion;
    public final String userId;
    public final String requestFlow;
    public final String encryptedCustomerOperationId;
    public final String customerOperationId;
    public final String cardBrand;

    public ClosureRequest(String messageBody, String emailAddress, String mailFile, String closureDate, String closureId,
                          String closureVersion, String userId, String requestFlow, String encryptedCustomerOperationId,
                          String customerOperationId, String cardBrand) {
        this.messageBody = messageBody;
        this.emailAddress = emailAddress;
        this.mailFile = mailFile;
        this.closureDate = closureDate;
        this.closureId = closureId;
        this.closureVersion = closureVersion;
        this.userId = userId;
        this.requestFlow = requestFlow;
        this.encryptedCustomerOperationId = encryptedCustomerOperationId;
        this.customerOperationId = customerOperationId;
        this.cardBrand = cardBrand;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The anonymous builder reads this request's final fields when buildJson runs, so each
        // getBody call gives a new builder over the same constructor values.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // One putValue per stored field except userId, which goes only into the metadata,
                // for ten keys in all.
                putValue("email.messageBody", messageBody);
                putValue("email.toAddresses", emailAddress);
                putValue("email.attachmentName", mailFile);
                putValue("creditCardClosure.closureDate", closureDate);
                putValue("creditCardClosure.closureId", closureId);
                putValue("creditCardClosure.closureVersion", closureVersion);
                putValue("creditCard.creditCardAccount.brand.mnemonic", requestFlow);
                putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", encryptedCustomerOperationId);
                putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", customerOperationId);
                putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", cardBrand);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // A new ExecutingOperatorBody on each call, built from userId alone.
        return new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Unlike body and metadata, no builder is given here; callers get null.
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
