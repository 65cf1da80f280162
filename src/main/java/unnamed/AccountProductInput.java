package unnamed;

/**
 * Input of the account-by-family request. The request bodies it is passed to send fixed values,
 * so it carries no fields.
 */
public class AccountProductInput {
}
