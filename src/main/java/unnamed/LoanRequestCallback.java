package unnamed;

import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;

import java.util.List;

/**
 * Answer to the pre-approved loans asked again for a new amount or term (the list is stored by
 * LoanPreApprovedListener): the offer for the chosen term goes to the confirmation screen.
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
        // The offer for the chosen term; the first offer when none has that term.
        PersonalLoansItem chosen = loans.get(0);
        for (PersonalLoansItem loan : loans) {
            if (expiration != null && expiration.equals(loan.totalTermDays)) {
                chosen = loan;
                break;
            }
        }
        ConfigManager3 config = ConfigManager3.getInstance();
        String currencyLongDesc = (String) config.getValue(config.buildKey(LoanConfigHelper.WF_CURRENCY_CODE_LONG_DESC, LoanConfigHelper.FUNCTIONALITY));
        PersonalLoansActivity.openPersonalLoanFragment(activity, chosen, fundDestiny, insuranceCompany, interestFinancialRate, currencyLongDesc);
    }
}
