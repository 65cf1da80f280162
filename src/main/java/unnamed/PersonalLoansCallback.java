/*
 * Handles the result of a personal-loan request for one activity, loan item and fund destination.
 * Each outcome either ends on a screen message or shows a progress dialog and starts a customer
 * status check. That check's PersonalLoansSmsCallback carries the same loan item and fund
 * destination forward.
 */
package unnamed;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;

import java.util.Objects;

public class PersonalLoansCallback implements ReceiptCallback {

    public final PersonalLoansActivity activity;
    public final PersonalLoansItem loanItem;

    public final FundDestiny fundDestiny;

    public PersonalLoansCallback(PersonalLoansActivity activity, PersonalLoansItem loanItem, FundDestiny fundDestiny) {
        this.activity = activity;
        this.loanItem = loanItem;
        this.fundDestiny = fundDestiny;
    }

    @Override
    public void onError(JsonObject error) {
        try {
            String cmmCode1 = (($AutoValue_CMMError) CMMError.fromJson(error)).cmmCode;
            // Any of these six soft-token codes ends the flow with the loan error; every other
            // code still goes on to the customer status check.
            if(java.util.Arrays.asList(
                    "SOFT_TOKEN_KEY_DISCHARGED",
                    "SOFT_TOKEN_KEY_NONEXISTENT",
                    "SOFT_TOKEN_KEY_AUTH_FAILED",
                    "SOFT_TOKEN_KEY_BLOCKED",
                    "SOFT_TOKEN_KEY_MAX_ATTEMPTS",
                    "SOFT_TOKEN_KEY_INACTIVE")
                    .contains(cmmCode1)) {

                PersonalLoansActivity.showLoanError(activity, activity.getErrorMessage(error), MacroUtils.getErrorSeverity(error));
            } else {

                String systemUserId = (($AutoValue_UserData) activity.muserData).systemUserId;
                ProgressDialogManager.getInstance().showDialog(activity);
                AuthenticationHelper.checkCustomerStatus(systemUserId, new PersonalLoansSmsCallback(activity, this.loanItem,this.fundDestiny));
            }
        } catch (WrappedException2 wrappedException) {
            // If the error JSON cannot be read as a CMMError, the loan error is shown instead.
            PersonalLoansActivity.showLoanError(activity, activity.getErrorMessage(error), MacroUtils.getErrorSeverity(error));
        }
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {

        // Any open progress dialog is closed first; the non-DENY branch opens it again before the
        // status check.
        ProgressDialogManager.getInstance().dismissDialog();

        SecurityInfo securityData = SecurityInfo.fromJson(receipt);
        // A DENY rule action fetches the sucursalMessageDetailTypeLoan message for
        // PersonalLoansReceiptCallback instead of continuing; a missing action code throws
        // NullPointerException.
        if (Objects.requireNonNull(securityData.triggeredRuleActionCode).equals("DENY")) {
            AnalyticsTracker.requestMessage("sucursalMessageDetailTypeLoan", new PersonalLoansReceiptCallback(activity));
        } else {
            String systemUserId = (($AutoValue_UserData) activity.muserData).systemUserId;
            ProgressDialogManager.getInstance().showDialog(activity);
            AuthenticationHelper.checkCustomerStatus(systemUserId, new PersonalLoansSmsCallback(activity, this.loanItem,this.fundDestiny));
        }
    }
}
