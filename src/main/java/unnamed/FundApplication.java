package unnamed;

/**
 * One mutual-fund application (subscription or rescue request), read from the "fundApplication"
 * object of the applications list. Its type and fund are never null (a missing or null json gives
 * empty ones); their strings may be null.
 */
public class FundApplication {

    /** Kind of application; the type filter looks for the chosen mnemonic in its description. */
    public final FundMovement.Type fundApplicationType;
    public final FundMovement.Fund fund;
    public final FundMovement.Currency currency;
    /** Amount as the service sends it (formatted with MoneyFormat.formatStringAmount). */
    public final String amount;
    /** Service-format date; the list shows the newest agreement first. */
    public final String agreementDate;
    /** The row as the service sent it; the ticket request sends it back to name the row. */
    public final JsonObject json;

    public FundApplication(JsonObject json) {
        this.json = json;
        this.fundApplicationType = new FundMovement.Type(json != null ? json.optJsonObject("fundApplicationType") : null);
        this.fund = new FundMovement.Fund(json != null ? json.optJsonObject("fund") : null);
        this.currency = new FundMovement.Currency(json != null ? json.optJsonObject("currency") : null);
        this.amount = json != null ? json.optString("amount", null) : null;
        this.agreementDate = json != null ? json.optString("agreementDate", null) : null;
    }
}
