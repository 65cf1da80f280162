/*
 * Reads the string meta-data entry "local_testing_dir" from the app's own manifest, and returns
 * null when the package lookup fails, the app has no meta-data or the entry is missing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LocalTestingConfig2 {
    public final Context context;

    public LocalTestingConfig2(Context context) {
        this.context = context;
    }

    @Nullable
    public static String getLocalTestingDir(Context context) {

        Bundle bundle;
        try {
            String packageName = context.getPackageName();
            // Without GET_META_DATA, the returned ApplicationInfo.metaData is not filled in.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            bundle = applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        if (bundle == null) {
            return null;
        }

        // Bundle.getString also returns null when the entry holds a value that is not a string.
        return bundle.getString("local_testing_dir");
    }
}
