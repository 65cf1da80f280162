/*
 * Fixed set of contact channels, including DEFAULT, with no data attached to any constant.
 */
package unnamed;

public enum ContactMethod {
    PHONE, EMAIL, CARD, RNP, DEFAULT;

    ContactMethod() {
    }
}
