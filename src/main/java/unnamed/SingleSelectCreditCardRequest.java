/*
 * Service message for singleSelectCommerceCreditCardMov version 1.2. The constructor stores three
 * operation identifiers under dotted paths of a CreditCard, wraps the card with commerceId as the
 * body, and puts executingOperatorId in the metadata. No security section is sent. Body and
 * metadata are built once, and the getters return those same objects.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class SingleSelectCreditCardRequest extends MessageBuilder {
    public final static String SERVICE_NAME = "singleSelectCommerceCreditCardMov";
    public final static String VERSION = "1.2";
    public CreditCardRequest2 body;
    public ExecutingOperatorBody metadata;

    public SingleSelectCreditCardRequest(final String creditCardOperationId,
                                         final String customerOperationId, final String entityNumber, final String commerceId,
                                         final String executingOperatorId) {
        final CreditCard creditCard = new CreditCard();
        // The first value goes under the creditCard.creditCardAccount.account prefix, while the
        // other two share the creditCard.customerOperationPermission.customerOperation prefix.
        final String creditCardCreditCardAccountAccountCustomerOperationPermission = "creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId";
        creditCard.putValue(creditCardCreditCardAccountAccountCustomerOperationPermission, creditCardOperationId);
        final String creditCardCustomerPermissionCustomerOperationCustomerId = "creditCard.customerOperationPermission.customerOperation.customerOperationId";
        creditCard.putValue(creditCardCustomerPermissionCustomerOperationCustomerId, customerOperationId);
        final String creditCardCustomerPermissionCustomerOperationEntity = "creditCard.customerOperationPermission.customerOperation.entityNumber";
        creditCard.putValue(creditCardCustomerPermissionCustomerOperationEntity, entityNumber);

        this.body = new CreditCardRequest2(creditCard, commerceId);
        // Metadata carries only the executing operator ID, and getMetadata returns this same
        // object on every call.
        this.metadata = new ExecutingOperatorBody(executingOperatorId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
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
