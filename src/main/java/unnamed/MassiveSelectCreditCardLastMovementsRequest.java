/*
 * Builds the message for the "massiveSelectCreditCardLastMovements" service, version "2.0". The
 * constructor writes three identifiers, the brand mnemonic and the company flag into a CreditCard
 * body. The pagination metadata is kept exactly as given. getBody and getMetadata return these two
 * objects, and there is no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class MassiveSelectCreditCardLastMovementsRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCreditCardLastMovements";
    public static final String VERSION = "2.0";

    public CreditCard body;
    public PaginationBody metadata;

    public MassiveSelectCreditCardLastMovementsRequest(String operationId, String customerOperationId,
                                                       String entityId, String brandMnemonic,
                                                       PaginationBody metadata, String isCompany) {
        body = new CreditCard();
        // The operation id sits under the creditCardAccount.account path, while the customer
        // operation id and entity number sit under creditCard.customerOperationPermission; the
        // keys must match these paths exactly.
        body.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", operationId);
        body.putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", customerOperationId);
        body.putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", entityId);
        body.putValue("creditCard.creditCardAccount.brand.mnemonic", brandMnemonic);
        body.setIsCompany(isCompany);

        // The metadata object is stored as given, so later changes to it show up in this request.
        this.metadata = metadata;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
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
        // Returning null means this message carries no security section.
        return null;
    }
}
