/*
 * Dialog button handler that always dismisses the dialog and, when finishActivity is true, also
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final boolean finishActivity;

    public FinishOnClickListener(boolean finishActivity, Context context) {
        this.finishActivity = finishActivity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // context must be an Activity when finishActivity is true; when it is false, context is
        // never used.
        if (finishActivity) {
            ((Activity) context).finish();
        }
    }
}
