package unnamed;

import android.app.Activity;
import android.widget.Toast;

import ar.bramevan.R;

import org.jetbrains.annotations.NotNull;

/**
 * The "oops" end of a flow that cannot go on (a loan that cannot be renewed): the waiting dialog
 * is closed, the event is recorded as an error of the funnel and the customer sees the message,
 * or the generic "Oops algo sucedio" text when the message is empty.
 */
public final class OopsHandler {

    private OopsHandler() {
    }

    public static void trackOops(@NotNull Activity activity, @NotNull String message) {
        ProgressDialogManager.getInstance().dismissDialog();
        AnalyticsTracker2.Companion.trackError(activity, "oops");
        String text = message.isEmpty() ? activity.getString(R.string.oops_algo_sucedio) : message;
        if (!activity.isFinishing()) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
    }
}
