/*
 * Names a marker inside the Crashlytics files directory. getMarkerFile builds a fresh File path on
 * each call, which requires the store to be a CrashlyticsFilesProvider.
 */
package unnamed;

import java.io.File;

public class MarkerFile {
    public final CrashlyticsFilesProviderContract fileStore;
    public final String markerName;

    public MarkerFile(String markerName, CrashlyticsFilesProviderContract fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }

    public final File getMarkerFile() {
        return new File(((CrashlyticsFilesProvider) fileStore).getCrashlyticsFilesDir(), this.markerName);
    }

 
}
