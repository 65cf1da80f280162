/*
 * Handles the forgot-password enum lookup. On error it closes the progress dialog and shows the
 * API error. On success it builds a message and a link from the returned enum values and shows
 * them in the main screen with error severity.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

public class ForgotPasswordCallback2 implements ReceiptCallback {
    public final ForgotUserPassActivity activity;

    public ForgotPasswordCallback2(ForgotUserPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(response, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The cast needs parse to return a Success; any other result throws ClassCastException
        // before the dialog is dismissed.
        GetEnumRes.Success success = (GetEnumRes.Success) GetEnumRes.parse(response);
        ProgressDialogManager.getInstance().dismissDialog();
        String result = AnalyticsTracker.composeMessage(success, "firstPartOfMessage", "linkOfMessage",
                "lastPartOfMessage", activity.getString(R.string.self_managament_register_error_message));
        String url = AppUtils3.findEnumLongDesc(success, "linkOfMessage");
        activity.showFragmentInMain(result, url, MacroUtils.Severity.ERROR);
    }
}
