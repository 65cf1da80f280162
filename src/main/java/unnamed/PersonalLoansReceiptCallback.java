/*
 * On success, the response is parsed with GetEnumRes.parse and cast to Success, so any other
 * result type throws ClassCastException. The message is composed from three named parts plus the
 * personal loans label and shown with the long description of "linkOfMessage" at ERROR severity.
 * On error, the severity comes from the JSON.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.personalLoans.PersonalLoansActivity;

/**
 * Receipt callback that reports the receipt message or the error to the personal loans activity.
 */
public class PersonalLoansReceiptCallback implements ReceiptCallback {
    public final PersonalLoansActivity activity;

    public PersonalLoansReceiptCallback(PersonalLoansActivity personalLoansActivity) {
        activity = personalLoansActivity;
    }

    @Override
    public void onReceiptReady(JsonObject jsonResponse) {
        GetEnumRes.Success success = (GetEnumRes.Success) GetEnumRes.parse(jsonResponse);
        String linkId = "linkOfMessage";
        String description = AppUtils3.findEnumLongDesc(success, linkId);
        activity.showFragmentInMain(AnalyticsTracker.composeMessage(success, "firstPartOfMessage", linkId, "lastPartOfMessage", activity.getString(R.string.personalLoans)), description, MacroUtils.Severity.ERROR);
    }

    @Override
    public void onError(JsonObject jsonMessage) {
        PersonalLoansActivity.showLoanError(activity, activity.getErrorMessage(jsonMessage), MacroUtils.getErrorSeverity(jsonMessage));

    }
}
