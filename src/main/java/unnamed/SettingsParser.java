/*
 * Converts settings JSON into SettingsData, choosing a transform by the settings_version field and
 * passing along the stored time provider.
 */
package unnamed;

public class SettingsParser {

    public final DataCollectionListener currentTimeProvider;

    public SettingsParser(DataCollectionListener currentTimeProvider) {
        this.currentTimeProvider = currentTimeProvider;
    }

    public SettingsData parseSettings(JsonObject json) throws WrappedException2 {
        // Only version 3 gets SettingsV3JsonTransform; any other number, for example 2 or 4, uses
        // the default transform.
        final SettingsJsonTransform transform = json.getInt("settings_version") != 3
                ? new DefaultSettingsJsonTransform()
                : new SettingsV3JsonTransform();
        return transform.buildFromJson(currentTimeProvider, json);
    }
}
