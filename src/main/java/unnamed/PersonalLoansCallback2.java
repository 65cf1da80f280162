/*
 * Callback for a personal-loan request that carries the amount, term, item, fund destiny,
 * insurance company, product code and contract code chosen. On error it dismisses the progress
 * dialog and hands the error JSON to the activity. On success it either calls
 * PersonalLoansActivity.openPersonalLoanFragment for the item or asks the activity to send a new
 * loan request.
 */
package unnamed;

import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;

public class PersonalLoansCallback2 implements ReceiptCallback {

    public final PersonalLoansActivity activity;
    public final String amount;
    public final String term;
    public final PersonalLoansItem item;
    public final FundDestiny destiny;

    public final InsuranceCompany company;
    public final String productCode;
    public final String contractCode;

    public PersonalLoansCallback2(final PersonalLoansActivity activity,
                                  final String amount,
                                  final PersonalLoansItem item,
                                  final String term,
                                  FundDestiny destiny,
                                  final InsuranceCompany company,
                                  final String productCode,
                                  final String contractCode) {
        this.activity = activity;
        this.amount = amount;
        this.item = item;
        this.term = term;
        this.destiny = destiny;
        this.company = company;
        this.productCode = productCode;
        this.contractCode = contractCode;
    }

    @Override
    public void onError(JsonObject jError) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jError, true);
    }

    @Override
    public void onReceiptReady(JsonObject jResponse) {
        // The strings are compared exactly. For example, amount 10000 and term 30 match an item
        // with loPrincipalAmount 10000 and totalTermDays 30, so the item is opened directly. Any
        // difference, even 10000.00, sends a new request instead. A null amount or term throws
        // NullPointerException.
        if(amount.equals(item.loPrincipalAmount) && term.equals(item.totalTermDays))
            PersonalLoansActivity.openPersonalLoanFragment( activity, item, destiny, company, productCode, contractCode);
        else {
            activity.sendLoanRequestWithKey(amount, term, destiny, company, productCode, contractCode);
        }
    }
}
