package unnamed;

import java.util.HashMap;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Reply of the debit card products asked for before the card settings open (RF-50-10). The
 * permissions are stored where CleanPinActivity reads them, then the settings open. An error is
 * shown instead; finishOnError says whether the activity closes with it.
 */
public class SettingsCallback2 implements ReceiptCallback {
    public static final String FUNCTIONALITY = "RF-50-10";

    public final MacroAppCompatActivity activity;
    public final boolean finishOnError;

    public SettingsCallback2(MacroAppCompatActivity activity, boolean finishOnError) {
        this.activity = activity;
        this.finishOnError = finishOnError;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            HashMap<String, String> keys = new HashMap<>();
            keys.put("customerOperationPermissions", "wf.customerOperationPermissions");
            ConfigManager3.getInstance().storeMapped(keys, response, FUNCTIONALITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SettingsLauncher.open(activity);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showErrorMessage(activity.getErrorMessage(error), finishOnError);
    }
}
