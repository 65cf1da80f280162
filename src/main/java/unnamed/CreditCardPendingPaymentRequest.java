/*
 * Builds the massiveSelectCreditCardPendingPayment request, version 2.0. The body is a CreditCard
 * entity filled by dotted field paths, the metadata is a RequestHeader made from the message id,
 * and no security section is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class CreditCardPendingPaymentRequest extends ServiceRequest2 {

    public static final String VERSION = "2.0";
    public static final String SERVICE_NAME = "massiveSelectCreditCardPendingPayment";

    public RequestHeader metadata;
    public CreditCard body;

    public CreditCardPendingPaymentRequest(String customerId, String channelId,
                                           String debitAccountProductId, String creditCardAccntProductId, String msgId) {

        CreditCard localBody = new CreditCard();
        // The mapping from parameters to paths is as written: customerId fills operationId,
        // channelId fills customerOperationId, and debitAccountProductId fills the brand mnemonic.
        localBody.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", customerId);
        localBody.putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", channelId);
        localBody.putValue("creditCard.creditCardAccount.brand.mnemonic", debitAccountProductId);
        // creditCardAccntProductId is not put under a path; it goes to setIsCompany.
        localBody.setIsCompany(creditCardAccntProductId);
        this.body = localBody;

        this.metadata = new RequestHeader(msgId);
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
    public BaseRequest getSecurity() {
        // Null means this request has no security section.
        return null;
    }

    @Override
    public BaseRequest getMetadata() {
        return this.metadata;
    }

    @Override
    public BaseRequest getBody() {
        return this.body;
    }
}
