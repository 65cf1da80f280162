/*
 * Lists the debit authorization kinds: NO_ASSIGNED or OAUTH_DEBIT.
 */
package unnamed;

public enum DebitAuthType {
	NO_ASSIGNED,
	OAUTH_DEBIT;
}
