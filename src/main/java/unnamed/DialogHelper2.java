/*
 * Builds, but does not show, a modal alert with a title, a message and one neutral button whose
 * click closes the dialog and then runs the given callback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.microblink.blinkid.library.R;

public class DialogHelper2 {

    public static AlertDialog createDialog(Activity activity, Runnable runnable, String title, String message) {
        // Since the dialog is not cancelable, back presses and outside taps do not close it.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNeutralButton(activity.getString(R.string.mb_dismiss_error_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // runnable must be non-null, or the click throws NullPointerException after the
                // dismiss.
                runnable.run();
            }
        }).setCancelable(false).create();
    }
}
