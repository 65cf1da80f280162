package unnamed;

/**
 * What the user may do with the virtual SAETA transit card. The screens build the list from the
 * user's security roles and hide the actions whose role is missing.
 */
public enum Role {
    /** Show the card's QR to pay a fare. */
    QR,
    /** Recharge a card. */
    RECARGA,
    /** Change a card of the card book. */
    MODIFICACION,
    /** Delete a card of the card book. */
    ELIMINACION
}
