/*
 * Lists the two card kinds, debit and credit.
 */
package unnamed;

public enum CardType {
    DEBIT_CARD,
    CREDIT_CARD;
}
