/*
 * Handles the outcome of a receipt request on the transfers screen; both paths dismiss the
 * progress dialog and re-enable the submit button. An error response is shown as an API error. A
 * success response is parsed into enum entries that build a message, which is then shown in the
 * main area with ERROR severity.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.transfers.TransfersGeneralActivity;

public class TransfersGeneralCallback implements ReceiptCallback {

    public final TransfersGeneralActivity activity;

    public TransfersGeneralCallback(TransfersGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        TransfersGeneralActivity.reenableSubmitButton(activity);
        activity.showApiError(response, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Any parse result other than Success throws ClassCastException here, before the dialog is
        // dismissed or the button re-enabled.
        GetEnumRes.Success successRes = (GetEnumRes.Success) GetEnumRes.parse(response);
        ProgressDialogManager analytics = ProgressDialogManager.getInstance();
        analytics.dismissDialog();
        TransfersGeneralActivity.reenableSubmitButton(activity);
        // composeMessage receives the three entry keys and the back_to_home label. The long
        // description of the link entry is looked up separately for the fragment.
        String notes = AnalyticsTracker.composeMessage(successRes,
                "firstPartOfMessage",
                "linkOfMessage",
                "lastPartOfMessage",
                activity.getString(R.string.back_to_home));
        activity.showFragmentInMain(notes, AppUtils3.findEnumLongDesc(successRes, "linkOfMessage"), MacroUtils.Severity.ERROR);
    }
}
