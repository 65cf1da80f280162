/*
 * Answers three questions about the host application: whether it is a debug build, its version
 * name and its package name, using the application and context from ConfigManager. The debug check
 * first looks up a BuildConfig class by reflection and caches its DEBUG value in a static field
 * under a class lock. It falls back to the manifest debuggable flag only when that cached value is
 * false. When no application or context is available, each method logs and returns false or null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class HostAppUtil {
  public static final String TAG = "HostAppUtil";

  /** Cached value of the host app's BuildConfig.DEBUG. */
  @Nullable
  public static Boolean buildConfigDebug;

  /**
   * Returns true when the host app's BuildConfig.DEBUG is set or the app is flagged debuggable,
   * see {@link ApplicationInfo#FLAG_DEBUGGABLE}. Returns false while no Application is available.
   */
  public static boolean isDebuggable() {
    final Application app = ConfigManager.getApplication();
    if (app == null) {
      Logger6.log(4000, TAG, null, "Application null, unable to determine app debug/debuggable");
      return false;
    }

    synchronized (HostAppUtil.class) {
      // Resolved once per process. Every path below leaves the field non-null, so later calls skip
      // reflection even when the lookup failed.
      if (buildConfigDebug == null) {
        Class<?> cls = findBuildConfigClass(getPackageName());

        if (cls == null) {
          // Fallback: try the package of the Application subclass instead, skipping android. and
          // com.google. packages.
          final String packageName = app.getClass().getPackage().getName();
          if (packageName != null && !packageName.startsWith("android.") && !packageName.startsWith("com.google.")) {
            cls = findBuildConfigClass(packageName);
          }
        }

        // Set to false before the lookup. A missing class, a missing field or a wrong field type
        // then still leaves a definite cached answer.
        buildConfigDebug = false;
        if (cls == null) {
          Logger6.log(4000, TAG, null, "Unable to find BuildConfig");
        } else {
          try {
            final Field debug = cls.getField("DEBUG");
            final Class<?> type = debug.getType();
            // getBoolean(null) reads the static field. A DEBUG of any other type is sent into the
            // catch below and logged like any other access failure.
            if (type == boolean.class || type == Boolean.class) {
              buildConfigDebug = debug.getBoolean(null);
            } else {
              throw new Exception("DEBUG unexpected type: " + type);
            }
          } catch (Exception e) {
            Logger6.log(4000, TAG, e, "Unable to access BuildConfig/DEBUG");
          }
        }
      }

      if (buildConfigDebug) {
        return true;
      }
    }

    final ApplicationInfo applicationInfo = app.getApplicationInfo();
    if (applicationInfo == null) {
      Logger6.log(2000, TAG, null, "Unable to get ApplicationInfo");
      return false;
    }

    // Example: flags that contain FLAG_DEBUGGABLE yield true even when the cached DEBUG value was
    // false.
    return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  /**
   * Finds app VERSION_NAME. If not present, returned VERSION_CODE.
   */
  @Nullable
  public static String getVersionName() {
    final Context appContext = ConfigManager.getContext();
    if (appContext == null) {
      Logger6.log(4000, TAG, null, "App Context null, unable to get app version name");
      return null;
    }

    String versionName = null;
    try {
      PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);

      if (ColorUtil.isNotEmpty(packageInfo.versionName)) {
        versionName = packageInfo.versionName;
      } else {
        // When the version name is empty, the numeric version code is returned as text, so code 42
        // gives "42".
        versionName = String.valueOf(packageInfo.versionCode);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Logger6.log(4000, TAG, e, "Unable to get app version");
    }

    return versionName;
  }

  @Nullable
  public static Class<?> findBuildConfigClass(@Nullable String applicationId) {
    Class<?> cls = null;

    try {
      // A null id produces the name "null.BuildConfig". That class fails to load, so the method
      // returns null as it does for any other missing class.
      cls = Class.forName(applicationId + ".BuildConfig");
    } catch (Exception ignore) {
      // ignore
    }

    return cls;
  }

  @Nullable
  public static String getPackageName() {
    final Context context = ConfigManager.getContext();
    if (context == null) {
      Logger6.log(4000, TAG, null, "App Context null, unable to get app package name");
      return null;
    }

    return context.getPackageName();
  }
}
