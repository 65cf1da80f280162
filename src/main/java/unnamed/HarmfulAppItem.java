package unnamed;

/**
 * One harmful app that Play services reports: its package, the SHA-256 of its APK and its category.
 */
public class HarmfulAppItem {
    public final String apkPackageName;
    public final byte[] apkSha256;
    public final int apkCategory;

    public HarmfulAppItem(String apkPackageName, byte[] apkSha256, int apkCategory) {
        this.apkPackageName = apkPackageName;
        this.apkSha256 = apkSha256;
        this.apkCategory = apkCategory;
    }
}
