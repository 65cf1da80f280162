/*
 * Builds request parameters from a key and a loan section. The constructor fills the loan section
 * with the amount, a `name="loanTo"` attribute on `/loan`, and the term id.
 */
package unnamed;

public class LoanRequestParams extends JsonBuilderBase {
    public LoanSection loan;
    public String key;

    public LoanRequestParams(String key, String amount, String term) {
        LoanSection loanSection = new LoanSection();
        loanSection.putValue("loan.loPrincipalAmount", amount);

        loanSection.addAttribute(
                "/loan",
                new XmlNode.Attribute2("name", "loanTo")
        );

        loanSection.putValue("loan.term.termId", term);
        this.loan = loanSection;
        this.key = key;
    }

    /**
     * Writes `key` first, then merges the prepared loan section under "loan".
     */
    @Override public void buildJson() {
        putValue("key", key);
        mergeFrom("loan", this.loan);
    }
}
