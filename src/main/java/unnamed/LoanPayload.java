/*
 * Builds a loan request body: the constructor gives the loan element the name attribute fixedTerm
 * and fills capital term, bank code, principal amount and equivalent capital from its four
 * arguments, in that order.
 */
package unnamed;

public class LoanPayload extends JsonBuilderBase {
    public static final String EQUIVALENT_CAPITAL_PATH = "loan.equivalentCapital";
    public static final String LOAN_AMOUNT_PATH = "loan.loPrincipalAmount";
    public static final String LOAN_ATTS_PATH = "/loan";
    public static final String LOAN_ATT_NAME = "name";
    public static final String LOAN_BANK_CODE_PATH = "loan.customerOperationPermission.customerOperation.subproduct.bankCode";
    public static final String LOAN_CAPITAL_TERM_PATH = "loan.capitalTerm";

    public LoanPayload(String registry, String operation, String subproductName, String outParameter) {
        addAttribute(LOAN_ATTS_PATH, new XmlNode.Attribute2(LOAN_ATT_NAME, "fixedTerm"));
        putValue(LOAN_CAPITAL_TERM_PATH, registry);
        putValue(LOAN_BANK_CODE_PATH, operation);
        putValue(LOAN_AMOUNT_PATH, subproductName);
        putValue(EQUIVALENT_CAPITAL_PATH, outParameter);
    }

    /**
     * buildJson adds nothing, so the body holds only what the constructor put in.
     */
    @Override
    public void buildJson() {
    }
}
