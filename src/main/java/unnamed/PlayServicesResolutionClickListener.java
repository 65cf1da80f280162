/*
 * Dialog button handler that, after closing the dialog, asks GoogleApiAvailability for a pending
 * intent that resolves the stored error code and launches it through the given
 * ActivityResultLauncher, so the outcome arrives in that launcher's callback.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesResolutionClickListener implements DialogInterface.OnClickListener {
    public final GoogleApiAvailability availability;
    public final Activity activity;
    public final int errorCode;
    public final ActivityResultLauncher launcher;

    public PlayServicesResolutionClickListener(GoogleApiAvailability availability, Activity activity, int errorCode, ActivityResultLauncher launcher) {
        this.availability = availability;
        this.activity = activity;
        this.errorCode = errorCode;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int switchIt) {
        dialog.dismiss();
        // Request code 0; the result is null when the error has no resolution, and then nothing is
        // launched.
        PendingIntent it = this.availability.getErrorResolutionPendingIntent(this.activity, this.errorCode, 0);
        if (it == null) {
            return;
        }
        IntentSender senderIntent =  it.getIntentSender();
        // Wraps the intent sender in an IntentSenderRequest, the input type the launcher expects.
        IntentSenderRequest intentSenderRequest =
                new IntentSenderRequest.Builder(senderIntent)
                        .build();

        this.launcher.launch(intentSenderRequest);

    }
}
