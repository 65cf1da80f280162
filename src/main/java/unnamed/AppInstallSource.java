package unnamed;

/**
 * Source from which the app was installed.
 */
public enum AppInstallSource {

    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    public final int id;

    AppInstallSource(int id) {
        this.id = id;
    }

    /**
     * Any known installer is treated as an app store.
     */
    public static AppInstallSource fromInstaller(String installer) {
        // Any non-null installer, even an empty one, gives APP_STORE. Only those two values come
        // from here.
        return installer != null ? APP_STORE : DEVELOPER;
    }

    @Override
    public String toString() {
        // Prints the numeric id, for example "4" for APP_STORE.
        return Integer.toString(id);
    }
}
