/*
 * Dialog click listener that finishes the captured activity whichever button was pressed, ignoring
 * both the dialog and the button index.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    public FinishActivityOnClickListener(Activity activity) {
        this.activity = activity;
    }

    public final Activity activity;
}
