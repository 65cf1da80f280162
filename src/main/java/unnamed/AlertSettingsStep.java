/*
 * Receipt callback for the alert-modification screen, bound to one ModifyAlertActivity. Each
 * outcome first dismisses the shared progress dialog, then fills the activity's
 * child_fragmentUpdate container. Both a reported error and a receipt carrying non-processed
 * notifications show an alert-titled message fragment whose action calls handleErrorAction. A
 * fully processed receipt hides the back button and replaces the container with a confirmation
 * fragment.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.alertSettings.ModifyAlertActivity;

/**
 * receipt callback para la modificación de alertas
 */
public class AlertSettingsStep implements ReceiptCallback {
    public final ModifyAlertActivity activity;
    public AlertSettingsStep(ModifyAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject receipt){
        // Dismissed before anything is shown so the spinner does not stay over the error fragment.
        ProgressDialogManager.getInstance().dismissDialog();
        String errorMessage = activity.getErrorMessage(receipt);
        String title = activity.getString(R.string.title_alert);
        MacroUtils.Severity severity = MacroUtils.getErrorSeverity(receipt);
        activity.showFragment( errorMessage , title, severity, R.id.child_fragmentUpdate, () -> activity.handleErrorAction());
    }

    @Override
    public void onReceiptReady(JsonObject receipt){
        ProgressDialogManager.getInstance().dismissDialog();
        // A receipt can arrive as ready yet still hold notifications the backend did not process,
        // so it goes down the error path.
        if (NotificationHelper.hasNonProcessedNotifications(receipt)) {
            // The activity's own error text is passed in as the fallback description.
            String message = NotificationHelper.getErrorDescription(receipt, activity.getErrorMessage(receipt));
            String title = activity.getString(R.string.title_alert);
            MacroUtils.Severity severity = MacroUtils.getErrorSeverity(receipt);
            activity.showFragment( message , title, severity, R.id.child_fragmentUpdate, () -> activity.handleErrorAction());
        }
        else {
            String message = activity.msg_perfect;
            // The back button is hidden before the confirmation fragment goes in.
            activity.hideBackButton();
            ConfirmationDialogFragment fragment = ConfirmationDialogFragment.withMessage(message);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Replace rather than add, so the confirmation takes the place of whatever fragment
            // filled the container.
            transaction.replace(R.id.child_fragmentUpdate, fragment);
            transaction.commit();
        }
    }
}
