/*
 * Keeps a static map from request code to callback so a permission result handled elsewhere can
 * find the callback registered when the request was made.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.Hashtable;

public class PermissionRequester {
    public interface  PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * A reused request code replaces the earlier callback, and no shown code removes entries;
     * Hashtable rejects a null callback with an exception.
     */
    public static Hashtable<Integer, PermissionCallback> pendingPermissions = new Hashtable<>();

    public static void requestPermissions(String[] permissions, int requestCode, Activity activity, PermissionCallback callback)
    {
        pendingPermissions.put(requestCode, callback);

        // Only the first permission is checked, so an empty array throws. Both branches then make
        // the same request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])){
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        else{
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static PermissionRequester.PermissionCallback getPendingCallback(Integer requestCode){
        return pendingPermissions.get(requestCode);
    }


}
