/*
 * Handles the two outcomes of a request made for NewMandateActivity. Both first close the shared
 * progress dialog, then show either an error message built from the response or the API error.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.extractionMandate.NewMandateActivity;

public class MandateResultHandler implements ReceiptCallback
{
    public final NewMandateActivity activity;

    public MandateResultHandler(NewMandateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady (JsonObject requestResult) {
        // Assumes parse yields a Success. Any other result fails this cast before the dialog is
        // dismissed.
        GetEnumRes.Success typedResult = (GetEnumRes.Success) GetEnumRes.parse(requestResult);

        ProgressDialogManager.getInstance().dismissDialog();

        String errorDefMsg  = activity.getString(R.string.generalErrorMsg);

        // Passes generalErrorMsg as the default text for the composed message.
        String text         = AnalyticsTracker.composeMessage(typedResult, "firstPartOfMessage", "linkOfMessage", "lastPartOfMessage", errorDefMsg);
        String logCode      = AppUtils3.findEnumLongDesc(typedResult, "linkOfMessage");

        activity.showFragmentInMain(text, logCode, MacroUtils.Severity.ERROR);
    }

    @Override
    public void onError (JsonObject requestResult) {
        ProgressDialogManager.getInstance().dismissDialog();

        activity.showApiError(requestResult, false);
    }
}
