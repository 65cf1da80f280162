package unnamed;

/**
 * How much of an invoice may be paid, as the company's typeAllowableAmount mnemonic says; NONE
 * when the company gives none or an unknown one.
 */
public enum AllowableAmountType {
    NONE, EQUAL_TO_DEBT, DIFERENT_TO_DEBT, GREATER_THAN_OR_EQUAL_TO_DEBT
}
