/*
 * Enumerates ways an amount can be compared with a debt, or none.
 */
package unnamed;

public enum  DebtComparison {
    GREATER_THAN_OR_EQUAL_TO_DEBT,
    DIFERENT_TO_DEBT,
    EQUAL_TO_DEBT,
    NONE;
}
