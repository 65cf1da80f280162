/*
 * Holds the settings for a device data collection run as plain mutable public fields. The groups
 * are SafetyNet attestation and server validation, root detection, location sampling limits,
 * payload encryption keys and sensor sampling. Nothing here validates, derives or cross-checks
 * values: callers set fields directly and readers take them as they are. Fields without
 * initializers start at the Java defaults of 0, false or null. Of the five explicit initializers,
 * enableSensorData is the only flag that starts out true.
 */
package unnamed;

public class CollectDeviceDataBuilder {
    /**
     * Explicitly zero, the same as the default an int field would get anyway.
     */
    public int configuration = 0;
    public boolean useSafetyNet;
    public boolean useSafetyNetVerifyApps;
    public String safetyNetServerValidationUrl;
    public String safetyNetServerValidationAccessKey;
    public boolean safetyNetServerValidationFallback;
    public String tenantId;
    public boolean useNativeRootDetection = false;
    public String safetyNetApiKey;

    public boolean hashPhoneNumber;
    public int safetyNetPollTime;
    public int safetyNetPollInterval;
    public String screenSize;
    public int locationTimeout;
    public int locationSilentPeriod;
    public int locationBestAgeMinutes;
    public int locationMaxAgeDays;
    public int locationMaxAccuracy;
    /**
     * publicKey, publicKeySize and the two transformation strings below sit with this flag, but
     * nothing here requires them to be set when it is true.
     */
    public boolean enablePayloadEncryption = false;

    public String publicKey;
    public int publicKeySize;
    public String publicKeyTransformation;
    public String secretKeyTransformation;
    public boolean enableRootDetectionLogging = false;

    /**
     * The only flag whose default is on, so sensor data is collected unless a caller turns it off.
     */
    public boolean enableSensorData = true;
    public int sensorSamplingInterval;

    /**
     * Lists every field in declaration order. String fields are wrapped in single quotes, so an
     * unset string prints as 'null' and cannot be told apart from the literal text null. Numbers
     * and booleans are printed bare, so a field left at 0 or false looks the same as one set to
     * that value. The result always starts with "CollectDeviceDataBuilder:{" and ends with '}'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CollectDeviceDataBuilder:{");
        sb.append("configuration=").append(configuration);
        sb.append(", useSafetyNet=").append(useSafetyNet);
        sb.append(", useSafetyNetVerifyApps=").append(useSafetyNetVerifyApps);
        sb.append(", safetyNetServerValidationUrl='").append(safetyNetServerValidationUrl).append('\'');
        sb.append(", safetyNetServerValidationAccessKey='").append(safetyNetServerValidationAccessKey).append('\'');
        sb.append(", safetyNetServerValidationFallback=").append(safetyNetServerValidationFallback);
        sb.append(", tenantId='").append(tenantId).append('\'');
        sb.append(", useNativeRootDetection=").append(useNativeRootDetection);
        sb.append(", safetyNetApiKey='").append(safetyNetApiKey).append('\'');

        sb.append(", hashPhoneNumber=").append(hashPhoneNumber);
        sb.append(", safetyNetPollTime=").append(safetyNetPollTime);
        sb.append(", safetyNetPollInterval=").append(safetyNetPollInterval);
        sb.append(", screenSize='").append(screenSize).append('\'');
        sb.append(", locationTimeout=").append(locationTimeout);
        sb.append(", locationSilentPeriod=").append(locationSilentPeriod);
        sb.append(", locationBestAgeMinutes=").append(locationBestAgeMinutes);
        sb.append(", locationMaxAgeDays=").append(locationMaxAgeDays);
        sb.append(", locationMaxAccuracy=").append(locationMaxAccuracy);
        sb.append(", enablePayloadEncryption=").append(enablePayloadEncryption);

        sb.append(", publicKey='").append(publicKey).append('\'');
        sb.append(", publicKeySize=").append(publicKeySize);
        sb.append(", publicKeyTransformation='").append(publicKeyTransformation).append('\'');
        sb.append(", secretKeyTransformation='").append(secretKeyTransformation).append('\'');
        sb.append(", enableRootDetectionLogging=").append(enableRootDetectionLogging);
        sb.append(", enableSensorData=").append(enableSensorData);
        sb.append(", sensorSamplingInterval=").append(sensorSamplingInterval);
        sb.append('}');
        return sb.toString();
    }
}
