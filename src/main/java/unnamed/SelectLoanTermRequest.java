package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the range term of a fixed term type that fits an amount and a period. The body
 * carries the amount, the period in days and the type's range terms; the answer holds the matching
 * "subproductRangeTerm" and the "suggestedValues".
 */
public class SelectLoanTermRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectSubproductRangeTermFixedTerm";
    public static final String VERSION = "1.0";

    public final Body body;

    public SelectLoanTermRequest(double amount, int period, JsonArray rangeTerms) {
        this.body = new Body(amount, period, rangeTerms);
    }

    /** Amount and period under "loan", the range terms under "subproductRangeTerms". */
    public static class Body extends JsonBuilderBase {
        public final double amount;
        public final int period;
        public final JsonArray rangeTerms;

        public Body(double amount, int period, JsonArray rangeTerms) {
            this.amount = amount;
            this.period = period;
            this.rangeTerms = rangeTerms;
        }

        @Override
        public void buildJson() {
            putValue(LoanPayload.LOAN_AMOUNT_PATH, String.valueOf(amount));
            putValue(LoanPayload.LOAN_CAPITAL_TERM_PATH, String.valueOf(period));
            putValue("subproductRangeTerms", rangeTerms);
        }
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
