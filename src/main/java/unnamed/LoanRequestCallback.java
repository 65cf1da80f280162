package unnamed;

import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;

import java.util.List;

/**
 * Answer to the pre-approved loans asked again for a new amount or term (the list is stored by
 * LoanPreApprovedListener): the offer quoted goes to the confirmation screen. The caller,
 * PersonalLoansActivity.sendLoanRequestWithKey, passes on the form's last two values in its
 * "expiration" and "interestFinancialRate" parameters: the currency's long description and the
 * interest type, which the confirmation takes in that order.
 */
public class LoanRequestCallback implements ReceiptCallback {
    public final PersonalLoansActivity activity;
    public final FundDestiny fundDestiny;
    public final InsuranceCompany insuranceCompany;
    public final String expiration;
    public final String interestFinancialRate;

    public LoanRequestCallback(PersonalLoansActivity activity, FundDestiny fundDestiny, InsuranceCompany insuranceCompany,
                               String expiration, String interestFinancialRate) {
        this.activity = activity;
        this.fundDestiny = fundDestiny;
        this.insuranceCompany = insuranceCompany;
        this.expiration = expiration;
        this.interestFinancialRate = interestFinancialRate;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, true);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        List<PersonalLoansItem> loans = LoanConfigHelper.getPreApprovedLoans();
        if (loans.isEmpty()) {
            onError(receipt);
            return;
        }
        PersonalLoansActivity.openPersonalLoanFragment(activity, loans.get(0), fundDestiny, insuranceCompany, expiration, interestFinancialRate);
    }
}
