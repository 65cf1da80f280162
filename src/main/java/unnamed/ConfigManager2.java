package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads single remote settings (Remote Config) by key: numbers such as "timeout_services"
 * (seconds) and feature flags. A key with no published or default value reads as 0 / false.
 */
public final class ConfigManager2 {

    private static ConfigManager2 instance;

    public static synchronized ConfigManager2 getInstance() {
        if (instance == null) {
            instance = new ConfigManager2();
        }
        return instance;
    }

    public long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getValue(key).asLong();
    }

    public long getLongValue(String key) {
        return getLong(key);
    }

    public boolean isFlagEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getValue(key).asBoolean();
    }
}
