package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Device safety as the FIDO SDK reports it at initialisation: USB debugging switched on counts as
 * unsafe.
 */
public final class DeviceSafetyChecker {
    private final Context context;

    public DeviceSafetyChecker(Context context) {
        this.context = context;
    }

    public boolean isUnsafe() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
