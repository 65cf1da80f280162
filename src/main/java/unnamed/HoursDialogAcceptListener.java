package unnamed;

import android.content.DialogInterface;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Accept button of the banking-hours dialog: closes the dialog, and the screen too when the flow
 * cannot go on from it.
 */
public class HoursDialogAcceptListener implements DialogInterface.OnClickListener {
    public final boolean finishActivity;
    public final MacroAppCompatActivity activity;

    public HoursDialogAcceptListener(boolean finishActivity, MacroAppCompatActivity activity) {
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
            activity.finish();
        }
    }
}
