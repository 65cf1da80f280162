package unnamed;

/**
 * How the wallet login that produced a token ended: an existing wallet user logged in, a new user
 * finished onboarding, or onboarding is still required.
 */
public enum WalletTokenFlow {
    LOGIN_SUCCESS, ONBOARDING_SUCCESS, ONBOARDING_REQUIRED
}
