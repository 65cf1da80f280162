/*
 * Dialog button handler that dismisses the dialog and opens the system Wi-Fi settings screen. When
 * finishActivity is set, it also finishes the calling screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final boolean finishActivity;

    public WifiSettingsClickListener(Context context, boolean finishActivity) {
        this.context = context;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        // The cast requires the context to be an Activity whenever finishActivity is true.
        if (finishActivity) {
            ((Activity) context).finish();
        }
    }
}
