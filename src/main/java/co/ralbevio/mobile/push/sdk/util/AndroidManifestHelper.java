/*
 * Answers questions about the host app's manifest by asking PackageManager, turning its
 * NameNotFoundException into false or null. The component checks build a ComponentName from the
 * app's own package and the given class, so a class counts only when it is declared under that
 * exact class name.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Looks up what the host app declares in its manifest: components, permissions and
 * application meta-data.
 */
public class AndroidManifestHelper {

    /**
     * getReceiverInfo throws NameNotFoundException when no receiver with this class name is
     * declared; flags 0 asks for no extra details because only existence matters.
     */
    public static boolean isReceiverDefinedInManifest(Context context, Class<?> receiverClass) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, receiverClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceDefinedInManifest(Context context, Class<?> serviceClass) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, serviceClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isContentProviderDefinedInManifest(Context context, Class<?> providerClass) {
        try {
            context.getPackageManager().getProviderInfo(new ComponentName(context, providerClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * checkCallingOrSelfPermission also passes when a process calling in over IPC holds the
     * permission, not only this app.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The application meta-data value under the key, or null. */
    public static Object getApplicationMetaDataFromManifest(Context context, String key) {
        try {
            // GET_META_DATA is needed here, since without that flag metaData comes back null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.get(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
