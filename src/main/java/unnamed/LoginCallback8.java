package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;

/**
 * Handles the e-summary reply of a mixed client's login: the summaries go into the login
 * parameters and the flow continues after summaries.
 */
public class LoginCallback8 implements ReceiptCallback {
    public final LoginActivity activity;

    public LoginCallback8(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        GetSummariesRes result = GetSummariesRes.fromResponse(response);
        // An unreadable reply counts as no summaries, so continueAfterSummaries always finds a
        // Success on the parameters.
        GetSummariesRes.Success success = result instanceof GetSummariesRes.Success
                ? (GetSummariesRes.Success) result
                : new AutoValue_GetSummariesRes_Success("", "");
        $AutoValue_LoginParameters.Builder builder =
                ($AutoValue_LoginParameters.Builder) activity.mLoginParameters.toBuilder();
        builder.summariesRes = success;
        activity.mLoginParameters = builder.build();
        activity.continueAfterSummaries();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        LoginActivity.showErrorDialog(activity, error);
    }
}
