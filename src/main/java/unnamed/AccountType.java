/*
 * Two account kinds, AHORRO and CORRIENTE, as enum constants.
 */
package unnamed;

public enum AccountType {
	AHORRO,
	CORRIENTE;

	AccountType() {
	}
}
