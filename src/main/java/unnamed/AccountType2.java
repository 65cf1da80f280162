package unnamed;

/**
 * ordinal() follows declaration order, so reordering the constants changes stored or compared
 * ordinals.
 */
public enum AccountType2 {
    ACCOUNT,
    WALLETCARD;

    AccountType2() {
    }
}
