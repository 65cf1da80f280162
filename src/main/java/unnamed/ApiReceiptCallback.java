package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.alertSettings.AlertActiveActivity;

/**
 * Result of revoking an alert. Both outcomes dismiss the progress dialog first; success replaces
 * the alert detail with the confirmation carrying the activity's success message, an error is
 * shown through the activity.
 */
public class ApiReceiptCallback implements ReceiptCallback {
    public final AlertActiveActivity activity;

    public ApiReceiptCallback(AlertActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.hideBackButton();
        ConfirmationDialogFragment fragment = ConfirmationDialogFragment.withMessage(activity.msg_perfect);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(json, false);
    }
}
