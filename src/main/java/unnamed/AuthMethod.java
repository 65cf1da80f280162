package unnamed;

/**
 * Type of authentication.
 */
public enum AuthMethod {
    /**
     * User and password authentication.
     */
    USERPASS,

    /**
     * Fingerprint sensor authentication.
     */
    FINGERPRINT,
    /**
     * Constants are compared by ordinal, so add new ones after the existing ones to keep current
     * ordinals.
     */
    MACROFACE
}
