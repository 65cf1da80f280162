package unnamed;

/**
 * Bank of an account consent. Parsed by Gson.
 */
public final class BankInfo {
    public String description;
    public String linkToLogo;
    public String centralBankCode;
}
