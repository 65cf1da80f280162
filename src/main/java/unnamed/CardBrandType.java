package unnamed;

/**
 * The card brands that have their own card image, with the lower-case brand mnemonic they match.
 */
public enum CardBrandType {
    VISA("visa"),
    MASTER("master"),
    AMEX("amex");

    public final String brand;

    CardBrandType(String brand) {
        this.brand = brand;
    }
}
