/*
 * Receives the outcome of a receipt request for InsertAlertActivity. Errors, and successful
 * responses that still carry unprocessed notifications, show an error fragment in the bottom-sheet
 * container whose acknowledgement calls the activity's onErrorAcknowledged. A clean response hides
 * the back button and puts a confirmation with the activity's success message in that same
 * container.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.alertSettings.InsertAlertActivity;

public class InsertAlertCallback implements ReceiptCallback{
    public final InsertAlertActivity activity;

    public InsertAlertCallback(InsertAlertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(JsonObject json) {
        // Both callbacks dismiss the shared progress dialog before placing any fragment.
        ProgressDialogManager.getInstance().dismissDialog();
        MacroAppCompatActivity host = activity;
        String errorMessage = host.getErrorMessage(json);
        host.showFragment(errorMessage, activity.getString(R.string.macro_error_str), MacroUtils.getErrorSeverity(json), R.id.bottomSheetFragmentContainer, ()-> activity.onErrorAcknowledged());
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        // A response delivered as ready can still count as an error here. Its description comes
        // from the notifications, and the generic error message is passed as the second argument.
        if(NotificationHelper.hasNonProcessedNotifications(json)){
            MacroAppCompatActivity host = activity;
            host.showFragment(NotificationHelper.getErrorDescription(json, host.getErrorMessage(json)), activity.getString(R.string.macro_error_str), MacroUtils.getErrorSeverity(json), R.id.bottomSheetFragmentContainer, ()-> activity.onErrorAcknowledged());
        }else {
            String msgPerfect = activity.msg_perfect;
            activity.hideBackButton();
            ConfirmationDialogFragment fragment = ConfirmationDialogFragment.withMessage(msgPerfect);
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // replace rather than add, so the confirmation takes the container's place instead of
            // stacking over earlier content.
            transaction.replace(R.id.bottomSheetFragmentContainer, fragment);
            transaction.commit();
        }
    }
}
