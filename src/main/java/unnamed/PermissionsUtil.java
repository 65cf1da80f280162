package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks of the device-data collector.
 */
public final class PermissionsUtil {

    private PermissionsUtil() {
    }

    /**
     * True when the app holds the permission.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
