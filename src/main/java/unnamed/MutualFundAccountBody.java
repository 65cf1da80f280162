package unnamed;

/**
 * Body of massiveSelectFundByMutualFundAccount: the mutual fund account code and the investor
 * profile, under "mutualFundAccount".
 */
public class MutualFundAccountBody extends BaseRequest {

    public String mutualFundCode;
    public String investorProfile;

    public MutualFundAccountBody(String mutualFundCode, String investorProfile) {
        this.mutualFundCode = mutualFundCode;
        this.investorProfile = investorProfile;
    }

    @Override
    public void buildJson() {
        putValue("mutualFundAccount.mutualFundCode", mutualFundCode);
        putValue("mutualFundAccount.investorProfile", investorProfile);
    }
}
