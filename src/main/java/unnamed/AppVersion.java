/*
 * Immutable holder pairing a numeric version code with its display name.
 */
package unnamed;

public class AppVersion {

    public final String versionName;
    public final long versionCode;

    public AppVersion(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
