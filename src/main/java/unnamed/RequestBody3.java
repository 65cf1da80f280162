package unnamed;

/**
 * Body of the pre-approved loan offer request (MassiveSelectLoanRequest): the loan request
 * parameters it is given, as one value.
 */
public class RequestBody3 extends JsonBuilderBase {
    public String loanRequestParams;

    public RequestBody3(String loanRequestParams) {
        this.loanRequestParams = loanRequestParams;
    }

    @Override
    public void buildJson() {
        putValue("loanRequestParams", loanRequestParams);
    }
}
