/*
 * Lists the results of checking card data: valid, or which check failed.
 */
package unnamed;

public enum CardValidationStatus {
    VALID,
    INVALID_CARD_NUMBER,
    INVALID_SECURITY_CODE,
    INVALID_IBAN,
    INVALID_EXPIRY_DATE,
    CARD_EXPIRED,
    REQUIRED_FIELD_MISSING;
}
