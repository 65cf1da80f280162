/*
 * Request for the massiveSelectCreditCardAuthorizations service, version 2.0. It carries a
 * CreditCard body and, as metadata, a RequestHeader built from the user id; the security part is
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class MassiveSelectCreditCardRequest extends ServiceRequest2 {
    public static final String SERVICE_NAME = "massiveSelectCreditCardAuthorizations";
    public static final String VERSION = "2.0";

    public CreditCard body;
    public RequestHeader metadata;

    public MassiveSelectCreditCardRequest(String accountFilter, String authorizationFilter, String pageSize, String pageBreak,
            String hasMoreResulsFilter, String userId) {
        // Each argument goes under a fixed dotted path: accountFilter under the account
        // operationId, authorizationFilter under the brand mnemonic, pageSize under
        // customerOperationId and pageBreak under entityNumber, while hasMoreResulsFilter goes
        // through setIsCompany.
        CreditCard creditCard = new CreditCard();
        creditCard.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", accountFilter);
        creditCard.putValue("creditCard.creditCardAccount.brand.mnemonic", authorizationFilter);
        creditCard.putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", pageSize);
        creditCard.putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", pageBreak);
        creditCard.setIsCompany(hasMoreResulsFilter);

        this.body = creditCard;
        this.metadata = new RequestHeader(userId);
    }

    @Override
    public BaseRequest getBody() {
        return this.body;
    }

    @Override
    public BaseRequest getMetadata() {
        return this.metadata;
    }

    @Override
    public BaseRequest getSecurity() {
        return null;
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
}
