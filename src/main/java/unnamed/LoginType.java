package unnamed;

/**
 * How the user logs in: with user and password, with the ATM (temporary) key, or the default
 * path chosen from the customer data.
 */
public enum LoginType {
    NORMAL,
    ATM,
    DEFAULT
}
