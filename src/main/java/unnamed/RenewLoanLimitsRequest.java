package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the renewal limits of the user's loans: the body carries the user id and the
 * balances of the renewal selection (BalanceReport, under "generic"); the answer holds loanMax,
 * loanMin, loanAffectation and the loan terms read by LoanLimits.
 */
public class RenewLoanLimitsRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectLoanRenovationConfiguration";
    public static final String VERSION = "1.0";

    public final Body body;

    public RenewLoanLimitsRequest(String userId, BalanceReport balanceReport) {
        this.body = new Body(userId, balanceReport);
    }

    /** User id under systemUser, the balance report's generic block under "generic". */
    public static class Body extends JsonBuilderBase {
        public final String userId;
        public final BalanceReport balanceReport;

        public Body(String userId, BalanceReport balanceReport) {
            this.userId = userId;
            this.balanceReport = balanceReport;
        }

        @Override
        public void buildJson() {
            putValue("systemUser.userId", userId);
            mergeFrom("generic", balanceReport);
        }
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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
