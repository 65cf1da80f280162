package unnamed;

/**
 * Build constants of the app: the product flavor and the build type, both named after the backend
 * environment the build talks to. This build is the production one (no dummy-service pickers);
 * its routes point at the local backend.
 */
public final class BuildConfig {
    public static final String FLAVOR = "production";
    public static final String BuildType = "production";

    private BuildConfig() {
    }
}
