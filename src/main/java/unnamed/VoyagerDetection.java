/*
 * Checks for three kinds of trace and reports true once any one is found: an installed package
 * from HOOK_PACKAGES, a class from HOOK_CLASSES that the system class loader can resolve, or an
 * existing path from HOOK_FILES. isDetected short-circuits, so the package check runs first and
 * the later checks run only when the earlier ones find nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Detects a hooking framework on the device (Xposed and its forks, or a Frida server), the gate
 * before a route is started. Nothing found means the app may go on.
 */
public class VoyagerDetection {
    public static final String[] HOOK_PACKAGES = {
            "de.robv.android.xposed.installer",
            "org.meowcat.edxposed.manager",
            "org.lsposed.manager",
            "com.saurik.substrate"
    };
    public static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS$2"
    };
    public static final String[] HOOK_FILES = {
            "/data/local/tmp/frida-server",
            "/data/local/tmp/re.frida.server"
    };

    public final Context context;

    public VoyagerDetection(Context context) {
        this.context = context;
    }

    public boolean isDetected() {
        return hasHookPackage() || hasHookClass() || hasHookFile();
    }

    public boolean hasHookPackage() {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : HOOK_PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so a normal
                // return means it is installed.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public boolean hasHookClass() {
        for (String className : HOOK_CLASSES) {
            try {
                // Passing false loads the class without running its static initializers. A
                // LinkageError counts as not found.
                Class.forName(className, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // not loaded
            }
        }
        return false;
    }

    public boolean hasHookFile() {
        for (String path : HOOK_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
