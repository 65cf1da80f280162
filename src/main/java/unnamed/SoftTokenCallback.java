/*
 * Handles the reply to a soft-token request. An error dismisses the progress dialog and shows the
 * API error. A success is parsed as an enum result and shown in the main fragment with error
 * severity, its text built from enum entries and a link.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;

public class SoftTokenCallback implements ReceiptCallback {

    public final SoftTokenAdminActivity activity;

    public SoftTokenCallback(SoftTokenAdminActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(JsonObject jSONObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jSONObject, false);
    }

    @Override
    public void onReceiptReady(JsonObject _jsonObject) {

        // The cast assumes parse returns a Success; any other result throws ClassCastException
        // before the dialog is dismissed.
        final GetEnumRes.Success success = (GetEnumRes.Success) GetEnumRes.parse(_jsonObject);
        ProgressDialogManager.getInstance().dismissDialog();


        // Entries are looked up by key: firstPartOfMessage, linkOfMessage and lastPartOfMessage
        // form the text with a localized label, and the long description of linkOfMessage is
        // passed as a separate argument.
        activity.showFragmentInMain(AnalyticsTracker.composeMessage(success, "firstPartOfMessage", "linkOfMessage", "lastPartOfMessage", activity.getString(R.string.soft_token_link_to_asg_buttom_road_text)), AppUtils3.findEnumLongDesc(success,
                "linkOfMessage"), MacroUtils.Severity.ERROR);
    }

}
