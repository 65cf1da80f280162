/*
 * Enumerates two token types, TOKEN_PRISMA and SMS_TOKEN, carrying no extra data.
 */
package unnamed;

public enum AuthTokenType {
    TOKEN_PRISMA,
    SMS_TOKEN
}
