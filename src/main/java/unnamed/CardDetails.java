package unnamed;

/**
 * Represents the details of a card, including the card number, owner, CVV, and expiry date.
 */
public class CardDetails {
    public final String cardNumber;
    public final String owner;
    public final String cvv;
    public final String expiryDate;
    public final String iban;

    /**
     * Constructs a new CardDetails object.
     *
     * @param cardNumber the card number
     * @param owner      the card owner
     * @param cvv        the card's CVV
     * @param expiryDate the card's expiry date
     * @param iban       the iban
     */
    public CardDetails(String cardNumber,
                       String owner,
                       String cvv,
                       String expiryDate,
                       String iban) {
        // Values are stored as given, without validation. null is accepted, and the fields cannot
        // be reassigned afterwards.
        this.cardNumber = cardNumber;
        this.owner = owner;
        this.cvv = cvv;
        this.expiryDate = expiryDate;
        this.iban = iban;
    }
}
