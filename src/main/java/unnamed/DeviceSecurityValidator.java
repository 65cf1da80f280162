package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Tells whether the device looks rooted, for the "isCompromised" value of the device fingerprint.
 */
public final class DeviceSecurityValidator {
    /**
     * Places where an su binary or the Superuser app is found on rooted devices.
     */
    public static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    @NotNull
    public final Context context;

    public DeviceSecurityValidator(@NotNull Context context) {
        this.context = context;
    }

    /**
     * True for a build signed with test keys or when any of the su paths exists.
     */
    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
