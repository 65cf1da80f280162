/*
 * Request body pairing a credit card with email data; buildJson writes each field under its own
 * key through the base class putValue.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class CreditCardRequest extends JsonBuilderBase {
    public CreditCard creditCard;
    public EmailData email;

    public CreditCardRequest(CreditCard creditCard, EmailData email) {
        this.creditCard = creditCard;
        this.email = email;
    }

    @Override
    public void buildJson() {
        putValue("creditCard", creditCard);
        putValue("email", email);
    }
}
