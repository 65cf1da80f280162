/*
 * Wraps privacy settings and decides, per feature, whether an event may be recorded. The static
 * block builds two preset settings once.
 */
package unnamed;

public class PrivacyConfig {

    /**
     * Full user-behaviour collection, with crash reporting on and crash replay off.
     */
    public static final PrivacyConfig PRIVACY_MODE_DEACTIVATED;

    /**
     * Collection off and both crash options off, kept as plain settings rather than a full config.
     */
    public static final PrivacySettings NO_USER_DEFINED_VALUE;

    public final PrivacySettings privacySettings;

    static {
        PrivacySettings.Builder deactivatedBuilder = new PrivacySettings.Builder();
        deactivatedBuilder.setDataCollectionLevel(ScriptMode.USER_BEHAVIOR);
        deactivatedBuilder.crashReportingOptedIn = true;
        deactivatedBuilder.crashReplayOptedIn = false;
        PRIVACY_MODE_DEACTIVATED = new PrivacyConfig(deactivatedBuilder.build());

        PrivacySettings.Builder noValueBuilder = new PrivacySettings.Builder();
        noValueBuilder.setDataCollectionLevel(ScriptMode.OFF);
        noValueBuilder.crashReportingOptedIn = false;
        noValueBuilder.crashReplayOptedIn = false;
        NO_USER_DEFINED_VALUE = noValueBuilder.build();
    }

    public PrivacyConfig(PrivacySettings privacySettings) {
        this.privacySettings = privacySettings;
    }

    public boolean isEventAllowed(FeatureType feature) {
        // Crash events depend only on the opt-in flag, whatever the collection level.
        if (feature == FeatureType.CRASH) {
            return privacySettings.crashReportingOptedIn;
        }

        if (feature == FeatureType.ACTION_AUTO_LOADING_APP) {
            return privacySettings.dataCollectionLevel == ScriptMode.OFF;
        }

        // data type is minimum level required for event, when we collect less data it's not allowed
        return feature.dataCollectionLevel.ordinal() <= privacySettings.dataCollectionLevel.ordinal();
    }

}
