package unnamed;

import java.util.Properties;

/**
 * Settings of the device-data collector, read from the properties the app passes to
 * MobileSdkClient.initialize. Absent properties keep the defaults: configuration 2, no SafetyNet,
 * no payload encryption, no sensor data.
 */
public class Config2 {
    public static final String CONFIGURATION_KEY = "Configuration-key";

    public int configuration = 2;
    public boolean useSafetyNet;
    public boolean useSafetyNetVerifyApps;
    public String safetyNetApiKey;
    public String safetyNetServerValidationUrl;
    public String safetyNetServerValidationAccessKey;
    public boolean safetyNetServerValidationFallback;
    public String tenantId;
    public boolean hashPhoneNumber;
    public String screenSize;
    public int locationTimeout;
    public int locationSilentPeriod;
    public int locationBestAgeMinutes;
    public int locationMaxAgeDays;
    public int locationMaxAccuracy;
    public boolean enablePayloadEncryption;
    public String publicKey;
    public int publicKeySize;
    public String publicKeyTransformation;
    public String secretKeyTransformation;
    public boolean enableSensorData;
    public boolean enableRootDetectionLogging;
    public int sensorSamplingInterval;

    /**
     * A configuration value that is not a number keeps the default.
     */
    public static Config2 fromProperties(Properties properties, String screenSize) {
        Config2 config = new Config2();
        config.screenSize = screenSize;
        if (properties != null) {
            String configuration = properties.getProperty(CONFIGURATION_KEY);
            if (configuration != null) {
                try {
                    config.configuration = Integer.parseInt(configuration.trim());
                } catch (NumberFormatException e) {
                    JsonUtils.logError("Config", e);
                }
            }
        }
        return config;
    }
}
