package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Emulator detection of the device-data SDK: build properties typical of emulators and files that
 * only emulators have. Each hit is logged with its check code while logging is on.
 */
public class DeviceDetectionManager extends LogCollector {
    public static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"
    };

    public final Context mContext;

    public DeviceDetectionManager(Context context, boolean logEnabled) {
        super(logEnabled);
        this.mContext = context;
    }

    /**
     * Results in a fixed order: fingerprint, model, manufacturer, hardware, product, emulator files.
     */
    public Boolean[] getDeviceStates() {
        boolean fingerprint = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator");
        boolean model = Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
        boolean manufacturer = Build.MANUFACTURER.contains("Genymotion");
        boolean hardware = "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
        boolean product = Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");
        boolean files = false;
        for (int i = 0; i < EMULATOR_FILES.length; i++) {
            if (new File(EMULATOR_FILES[i]).exists()) {
                addLog("2006", String.valueOf(i));
                files = true;
                break;
            }
        }
        Boolean[] states = {fingerprint, model, manufacturer, hardware, product, files};
        for (int i = 0; i < 5; i++) {
            if (states[i]) {
                addLog(String.valueOf(2001 + i), "1");
            }
        }
        return states;
    }

    /**
     * The log lines collected so far as JSON under key (an empty list when logging is off).
     */
    public String getDetectionResult(String key) {
        return exportLogs(key);
    }
}
