/*
 * Loads the cached settings JSON file from the directory supplied by CrashlyticsFilesProvider and
 * parses it into a JsonObject. It returns null when the file does not exist or when building the
 * path, reading or parsing throws, so callers must handle null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SettingsCacheReader {

    public final Context context;
    public static final String SETTINGS_CACHE_FILENAME = "com.crashlytics.settings.json";

    public SettingsCacheReader(Context context) {
        super();
        this.context = context;

    }

    /**
     * Read the cached app settings
     */
    public JsonObject readCachedSettings() {

        JsonObject data;
        FileInputStream fis = null;
        try {
            CrashlyticsFilesProvider filesProvider = new CrashlyticsFilesProvider(context);

            final File settingsFile = new File(filesProvider.getCrashlyticsFilesDir(),
                    SETTINGS_CACHE_FILENAME);

            if (settingsFile.exists()) {

                fis = new FileInputStream(settingsFile);

                String jsonString = CommonUtils.streamToString(fis);

                data = new JsonObject(jsonString);

            } else {
                data = null;
            }

        } catch (final Exception e) {
            data = null;
        } finally {
            // Once opened, the stream is closed on every path. An IOException from close is
            // ignored and does not change the returned data.
            if (fis != null) {
                try {
                    fis.close();
                } catch (final IOException ignored) {
                }
            }
        }

        return data;
    }

}
