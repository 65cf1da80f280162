package unnamed;

import android.app.Activity;
import android.content.Intent;

import ar.bramevan.custom.cleanPinTD.CleanPinActivity;

/**
 * Opens the debit card settings of the security menu: cleaning the card's PIN
 * (CleanPinActivity, RF-50-10), which lists the debit cards stored for that functionality.
 */
public final class SettingsLauncher {

    private SettingsLauncher() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, CleanPinActivity.class));
    }
}
