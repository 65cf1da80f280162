/*
 * Gives the directory under the app's private files directory where Crashlytics files go, creating
 * it when absent.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CrashlyticsFilesProvider implements CrashlyticsFilesProviderContract {

    public static final String FILES_PATH = ".com.google.firebase.crashlytics";
    public final Context context;

    public CrashlyticsFilesProvider(Context context) {
        this.context = context;
    }

    @Override
    public File getCrashlyticsFilesDir() {
        final File crashlyticsFiles = new File(context.getFilesDir(), FILES_PATH);
        if (!crashlyticsFiles.exists()) {
            // Returns null rather than a missing directory when mkdirs fails, so callers must
            // check for null.
            if (!crashlyticsFiles.mkdirs()) {
                return null;
            }
        }
        return crashlyticsFiles;
    }
}
