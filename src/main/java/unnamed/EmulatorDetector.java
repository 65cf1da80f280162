/*
 * Holds fixed lists of emulator indicators: device pipes, package names, phone numbers, device and
 * IMSI ids, driver names, init and fstab file names, and system properties. It also holds a table
 * of build-field checks that is computed once when the class loads. isEmulator reads only that
 * precomputed table. The lists and the METHOD_ constants are not consulted by it.
 */
package unnamed;

import android.os.Build;

public class EmulatorDetector {
    public static final Boolean[] BASIC;
    /**
     * Numeric identifiers for detection methods, kept as constants. isEmulator reads none of them.
     */
    public static final int METHOD_ANDY_FILES = 2004;
    public static final int METHOD_BASIC = 2007;
    public static final int METHOD_EMU_DRIVERS = 2006;
    public static final int METHOD_GENY_FILES = 2002;
    public static final int METHOD_NOX_FILES = 2005;
    public static final int METHOD_PACKAGES = 2001;
    public static final int METHOD_PIPES = 2003;
    public static final String[] PIPES = {"/dev/qemu_pipe", "/dev/socket/baseband_genyd", "/dev/socket/genyd", "/dev/socket/qemud", "/sys/qemu_trace", "/system/lib/libc_malloc_debug_qemu.so", "/dev/bst_gps", "/dev/bst_time", "/dev/socket/bstfolderd", "/system/lib/libbstfolder_jni.so"};
    public static final String[] PACKAGES = {"com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bluestacks.appmart", "com.bignox.app", "com.vphone.launcher"};
    public static final String[] PHONE_NUMBERS = {"15555215554", "15555215556", "15555215558", "15555215560", "15555215562", "15555215564", "15555215566", "15555215568", "15555215570", "15555215572", "15555215574", "15555215576", "15555215578", "15555215580", "15555215582", "15555215584"};
    public static final String[] DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};
    public static final String[] IMSI_IDS = {"310260000000000"};
    public static final String[] GENY_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] QEMU_DRIVERS = {"goldfish"};
    public static final String[] X86_FILES = {"ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc"};
    public static final String[] ANDY_FILES = {"fstab.andy", "ueventd.andy.rc"};
    public static final String[] NOX_FILES = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    /**
     * Property names paired with a value to look for. Entries with a null seek value carry no
     * value to compare, while others name one, such as "1" for ro.kernel.qemu.
     */
    public static final SystemProperty[] PROPERTIES = {new SystemProperty("init.svc.qemud", null), new SystemProperty("init.svc.qemu-props", null), new SystemProperty("qemu.hw.mainkeys", null), new SystemProperty("qemu.sf.fake_camera", null), new SystemProperty("qemu.sf.lcd_density", null), new SystemProperty("ro.bootloader", "unknown"), new SystemProperty("ro.bootmode", "unknown"), new SystemProperty("ro.hardware", "goldfish"), new SystemProperty("ro.kernel.android.qemud", null), new SystemProperty("ro.kernel.qemu.gles", null), new SystemProperty("ro.kernel.qemu", "1"), new SystemProperty("ro.product.device", "generic"), new SystemProperty("ro.product.model", "sdk"), new SystemProperty("ro.product.name", "sdk"), new SystemProperty("ro.serialno", null)};

    /**
     * Pairs a property name with its expected value. Both fields are public and can be changed
     * after construction.
     */
    public static class SystemProperty {
        public String name;
        public String seek_value;

        public SystemProperty(String name, String seek_value) {
            this.name = name;
            this.seek_value = seek_value;
        }
    }

    static {
        // The array size of 21 matches the number of checks below. Every slot is assigned, which
        // matters because isEmulator unboxes each entry and a null entry would throw. Each check
        // is null-guarded, so a missing Build field counts as no match.
        Boolean[] boolArr = new Boolean[21];
        boolArr[0] = Build.FINGERPRINT != null && Build.FINGERPRINT.contains("generic");
        boolArr[1] = Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("unknown");
        boolArr[2] = Build.MODEL != null && Build.MODEL.contains("google_sdk");
        // Only some checks lower-case the field first, and the rest are case-sensitive. For
        // example, a model "EMULATOR" does not match slot 4, which looks for "Emulator".
        boolArr[3] = Build.MODEL != null && Build.MODEL.toLowerCase().contains("droid4x");
        boolArr[4] = Build.MODEL != null && Build.MODEL.contains("Emulator");
        boolArr[5] = Build.MODEL != null && Build.MODEL.contains("Android SDK built for x86");
        boolArr[6] = Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion");
        boolArr[7] = Build.HARDWARE != null && Build.HARDWARE.equals("goldfish");
        boolArr[8] = Build.HARDWARE != null && Build.HARDWARE.equals("vbox86");
        boolArr[9] = Build.PRODUCT != null && Build.PRODUCT.equals("sdk");
        boolArr[10] = Build.PRODUCT != null && Build.PRODUCT.equals("google_sdk");
        boolArr[11] = Build.PRODUCT != null && Build.PRODUCT.equals("sdk_x86");
        boolArr[12] = Build.PRODUCT != null && Build.PRODUCT.equals("vbox86p");
        boolArr[13] = Build.BOARD != null && Build.BOARD.toLowerCase().contains("nox");
        boolArr[14] = Build.BOOTLOADER != null && Build.BOOTLOADER.toLowerCase().contains("nox");
        boolArr[15] = Build.HARDWARE != null && Build.HARDWARE.toLowerCase().contains("nox");
        boolArr[16] = Build.HARDWARE != null && Build.HARDWARE.contains("vbox86");
        boolArr[17] = Build.PRODUCT != null && Build.PRODUCT.toLowerCase().contains("nox");
        boolArr[18] = Build.DEVICE != null && Build.DEVICE.contains("vbox86p");
        // Slot 19 requires both the brand and the device to start with "generic".
        boolArr[19] = Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic");
        boolArr[20] = Build.PRODUCT != null && Build.PRODUCT.equals("google_sdk");
        BASIC = boolArr;
    }

    /**
     * True when any entry of the build-field table matched at class load.
     */
    public static boolean isEmulator() {
        // Returns at the first true slot. When every slot is false, the loop visits all 21 entries
        // and returns false.
        for (Boolean match : BASIC) {
            if (match) {
                return true;
            }
        }
        return false;
    }
}
