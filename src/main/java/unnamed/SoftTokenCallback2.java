/*
 * Callback for a soft-token public screen. On error it closes the progress dialog and shows the
 * API error. On success it builds an error message from parts of the parsed reply and shows it in
 * the main area.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.softToken.SoftTokenPublicActivity;

public class SoftTokenCallback2 implements ReceiptCallback {
    public final SoftTokenPublicActivity activity;

    public SoftTokenCallback2(SoftTokenPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showApiError(response, false);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // The cast assumes the parse returns the Success variant; any other result throws here,
        // before the dialog is dismissed.
        GetEnumRes.Success result = (GetEnumRes.Success) GetEnumRes.parse(jsonObject);
        ProgressDialogManager.getInstance().dismissDialog();
        // The message joins the first, link and last parts of the reply with a string resource.
        // The link part's long description is passed as its own argument, at error severity.
        this.activity.showFragmentInMain(AnalyticsTracker.composeMessage(result, "firstPartOfMessage", "linkOfMessage", "lastPartOfMessage", this.activity.getString(2131955847)), AppUtils3.findEnumLongDesc(result, "linkOfMessage"), MacroUtils.Severity.ERROR);
    }
}
