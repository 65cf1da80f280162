package unnamed;

/**
 * One mutual-fund movement, read from the "fundMov" object of the fund movements history. The
 * nested parts are never null (a missing or null json gives empty ones), so callers read
 * type.description, fund.fundName and currency.symbol directly; their strings may be null.
 */
public class FundMovement {

    /** Kind of movement; its description is what the list shows and the type filter compares. */
    public static class Type {
        public final String description;

        public Type(JsonObject json) {
            this.description = json != null ? json.optString("description", null) : null;
        }
    }

    /** The fund the movement belongs to. */
    public static class Fund {
        public final String fundName;

        public Fund(JsonObject json) {
            this.fundName = json != null ? json.optString("fundName", null) : null;
        }
    }

    /** Currency of the amount; the symbol is written right before it. */
    public static class Currency {
        public final String symbol;

        public Currency(JsonObject json) {
            this.symbol = json != null ? json.optString("symbol", null) : null;
        }
    }

    public final Type type;
    public final Fund fund;
    public final Currency currency;
    /** Amount as the service sends it (formatted with MoneyFormat.formatStringAmount). */
    public final String amount;
    /** Service-format date; the lists sort and show movements by it. */
    public final String businessDate;
    /** The row as the service sent it; the ticket request sends it back to name the row. */
    public final JsonObject json;

    public FundMovement(JsonObject json) {
        this.json = json;
        this.type = new Type(json != null ? json.optJsonObject("type") : null);
        this.fund = new Fund(json != null ? json.optJsonObject("fund") : null);
        this.currency = new Currency(json != null ? json.optJsonObject("currency") : null);
        this.amount = json != null ? json.optString("amount", null) : null;
        this.businessDate = json != null ? json.optString("businessDate", null) : null;
    }
}
