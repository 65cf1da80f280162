/*
 * Names the kinds of payment form field, from card data to an IBAN.
 */
package unnamed;

public enum PaymentFieldType {
   REQUIRED_FIELD,
   CARD_NUMBER,
   EXPIRY_DATE,
   CVV,
   OWNER,
   IBAN;
}
