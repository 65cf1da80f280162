/*
 * Request body builder whose buildJson merges the credit card under "creditCard" and puts the
 * commerce ID at the dotted path "commerce.commerceId".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class CreditCardRequest2 extends JsonBuilderBase {
    public CreditCard creditCard;
    public String commerceId;

    public CreditCardRequest2(CreditCard creditCard, String commerceId) {
        this.creditCard = creditCard;
        this.commerceId = commerceId;
    }

    @Override
    public void buildJson() {
        mergeFrom("creditCard", creditCard);
        putValue("commerce.commerceId", commerceId);
    }
}
