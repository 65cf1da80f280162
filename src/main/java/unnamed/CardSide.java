package unnamed;

/**
 * Describes which side is being processed.
 */
public enum CardSide {
    /**
     * Front side of a document.
     */
    FRONT,
    /**
     * Back side of a document.
     */
    BACK,
    /**
     * Side of not two-sided doc.
     */
    NORMAL
}
