package unnamed;

/**
 * Build constants of the app (what the Android build generates as BuildConfig). This build
 * makes the production flavor.
 */
public final class BuildConfig {
    public static final String FLAVOR = "production";

    private BuildConfig() {
    }
}
