/*
 * Handles the reply to the security questions request for its activity. Both outcomes first
 * dismiss the shared progress dialog. Errors then go to showApiError with true, and a response
 * goes to the activity's static handleQuestionsLoaded.
 */
package unnamed;

import ar.bramevan.custom.securityQuestionsValidation.SecurityQuestionsValidationActivity;

public class SecurityQuestionsValidationListener implements ReceiptCallback {
    public final SecurityQuestionsValidationActivity activity;

    public SecurityQuestionsValidationListener(SecurityQuestionsValidationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject errorObject) {
        ProgressDialogManager.getInstance().dismissDialog();

        activity.showApiError(errorObject, true);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();

        SecurityQuestionsValidationActivity.handleQuestionsLoaded(activity, response);
    }
}
