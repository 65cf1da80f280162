/*
 * Handles both outcomes of a request for BlankedSecurityQuestionsActivity: each path first
 * dismisses the shared progress dialog, then has the activity show either a validation error built
 * from the error JSON or a success message.
 */
package unnamed;

import ar.bramevan.custom.securityQuestions.blanked.activities.BlankedSecurityQuestionsActivity;

public class SecurityQuestionsCallback implements ReceiptCallback {

    public final BlankedSecurityQuestionsActivity activity;

    public SecurityQuestionsCallback(BlankedSecurityQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        BlankedSecurityQuestionsActivity.showValidationError(activity, jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        BlankedSecurityQuestionsActivity.showSuccessMessage(activity);
    }
}
