/*
 * Supplies a deprecated factory for default BeaconSettings.
 */
package unnamed;

public class DefaultSettings {
    /**
     * Each call builds a new instance from fixed constants: empty strings, SAAS deployment, PLAIN
     * encoding and empty string arrays.
     */
    @Deprecated
    public static BeaconSettings createDefault() {
        return new BeaconSettings("", "", "", DeploymentType.SAAS, true, null, null, 500, 60000, true, true, true, true, true, new String[0], new String[0], false, false, false, true, null, false, false, EncodingMode.PLAIN, null, true, null);
    }
}
