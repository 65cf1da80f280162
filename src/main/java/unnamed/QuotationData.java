package unnamed;

/**
 * Quotation block of a request ("quotation.quotBuy", "quotation.quotSale", "quotation.quotFixed").
 * Callers put each value under its dotted key, so building adds nothing.
 */
public class QuotationData extends JsonBuilderBase {

    public static final String ROOT_PATH = "quotation";

    public QuotationData() {
    }

    @Override
    public void buildJson() {
    }
}
