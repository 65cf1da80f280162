/*
 * Request body builder for a loan simulation that writes the amount, the term and the subproduct
 * range terms into the JSON at fixed paths.
 */
package unnamed;

public class LoanSimulationRequest extends JsonBuilderBase {

    public double amount;
    public int term;
    public JsonArray subproductRangeTerms;

    public LoanSimulationRequest(double amount, int term, JsonArray subproductRangeTerms) {
        this.amount = amount;
        this.term = term;
        this.subproductRangeTerms = subproductRangeTerms;
    }

    @Override
    public void buildJson() {
        // Amount and term are sent as strings: an amount of 1500.0 becomes "1500.0" and a term of
        // 12 becomes "12".
        putValue(GENERIC_AMOUNT_PATH, String.valueOf(amount));
        putValue(GENERIC_TERM_PATH, String.valueOf(term));
        putValue(SUBPRODUCT_RANGE_TERMS_PATH, subproductRangeTerms);
    }

    public static final String GENERIC_AMOUNT_PATH = "generic.amount";
    public static final String GENERIC_TERM_PATH = "generic.term";
    public static final String SUBPRODUCT_RANGE_TERMS_PATH = "subproductRangeTerms";

}
