/*
 * Holds one device's collected attributes and risk-check results and turns them into a single JSON
 * payload. Callers fill the public fields directly, while the background checks deliver results
 * through the SettingsCallback setters. Each setter writes its own field, so their order does not
 * matter, except setTitle, which appends. prepareDataFields reads everything at call time: plain
 * fields go under fixed keys, the root and emulator arrays fold into 0/1 flags through
 * isCompromised and isEmulator, and the nested battery, Wi-Fi, location and sensor objects are
 * added only when they hold data.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * What the device-data collector knows about this device, sent to the bank's risk engine as the
 * "mobileSdkInfo" JSON. The checks running in the background (root detection, SafetyNet, emulator
 * detection, advertising id) report into it through SettingsCallback.
 */
public class DeviceInfo implements SettingsCallback {
    /**
     * Read only in the constructor; any value other than 2 leaves batteryInfo null, so
     * prepareDataFields writes no Battery object.
     */
    public final int mConfiguration;

    public boolean enablePayloadEncryption;
    public String publicKey;
    public int publicKeySize;
    public String publicKeyTransformation;
    public String secretKeyTransformation;
    /**
     * SensorData is added only when this is true and mSensorDataManager has been set; either one
     * alone adds nothing.
     */
    public boolean enableSensorData;
    public SensorDataManager mSensorDataManager;

    /**
     * Written only when prepareDataFields is called with isWrap true; a null timestamp drops the
     * key even then.
     */
    public Date timestamp;
    public String timeZone;
    public String hardwareId;
    public String simId;
    public String phoneNumber;
    public String rsaApplicationKey;
    public String deviceModel;
    public boolean multitaskingSupported;
    public String deviceName;
    public String systemName;
    public String systemVersion;
    public String screenSize;
    public String languages;
    public String wifiMacAddress;
    public String osId;
    public String advertisingId;

    /**
     * Root detection results: blacklisted package, system APK, su binary, framework hook.
     */
    public Boolean[] rootFlags;
    /**
     * Emulator detection results.
     */
    public Boolean[] emulatorStates;
    public boolean safetyNetCompromised;
    public boolean safetyNetRooted;
    /**
     * A boxed Boolean so that null can mean no Play services verdict yet; the CompromisedApps key
     * is then omitted rather than sent as 0.
     */
    public Boolean compromiseAppCheck;
    /**
     * Comma-joined entries accumulated by setTitle; null until the first non-null entry arrives.
     */
    public String detectionLogs;

    public BatteryInfo batteryInfo;
    public LocationInfo locationInfo;
    public WifiInfo2 wifiInfo;

    /**
     * Configuration 2 also collects battery data.
     */
    public DeviceInfo(int configuration) {
        this.mConfiguration = configuration;
        if (configuration == 2) {
            this.batteryInfo = new BatteryInfo();
        }
        // Location and Wi-Fi holders exist in every configuration; whether they reach the payload
        // depends on mLatitude and mSSID being filled later.
        this.locationInfo = new LocationInfo();
        this.wifiInfo = new WifiInfo2();
    }

    /**
     * Set when Play services reports installed harmful apps (true) or none (false).
     */
    public void setCompromiseAppCheck(boolean compromised) {
        this.compromiseAppCheck = compromised;
    }

    @Override
    public void setVisible(boolean visible) {
        // The callback's setVisible carries one SafetyNet verdict and setActive the other;
        // isCompromised treats either one as rooted.
        this.safetyNetCompromised = visible;
    }

    @Override
    public void setFlags(Boolean[] flags) {
        this.rootFlags = flags;
    }

    @Override
    public void setStates(Boolean[] states) {
        this.emulatorStates = states;
    }

    @Override
    public void setActive(boolean active) {
        this.safetyNetRooted = active;
    }

    @Override
    public void setTitle(String title) {
        if (title == null) {
            return;
        }
        // Null entries are ignored. Reporting "a" and then "b" gives "a,b", and the first entry is
        // stored without a leading comma.
        this.detectionLogs = this.detectionLogs == null ? title : this.detectionLogs + "," + title;
    }

    @Override
    public void setMessage(String message) {
        this.advertisingId = message;
    }

    /**
     * The payload as JSON. isWrap adds the collection timestamp; otherProps are added as they are.
     */
    public JsonObject prepareDataFields(boolean isWrap, HashMap<String, Object> otherProps) throws WrappedException2 {
        JsonObject json = new JsonObject();
        if (isWrap && timestamp != null) {
            // The literal 'Z' is only correct because the zone is forced to UTC on the next line;
            // a Date at 15:04:05 UTC comes out as "...T15:04:05Z".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            json.put("Timestamp", format.format(timestamp));
        }
        json.putOpt("TIMESTAMP_ZONE", timeZone);
        json.putOpt("HardwareID", hardwareId);
        json.putOpt("SIM_ID", simId);
        json.putOpt("PhoneNumber", phoneNumber);
        json.putOpt("RSA_ApplicationKey", rsaApplicationKey);
        json.putOpt("DeviceModel", deviceModel);
        json.put("MultitaskingSupported", multitaskingSupported);
        json.putOpt("DeviceName", deviceName);
        json.putOpt("DeviceSystemName", systemName);
        json.putOpt("DeviceSystemVersion", systemVersion);
        json.putOpt("ScreenSize", screenSize);
        json.putOpt("Languages", languages);
        json.putOpt("WiFiMacAddress", wifiMacAddress);
        json.putOpt("OS_ID", osId);
        json.putOpt("AdvertiserId", advertisingId);
        // Compromised and Emulator are written on every call as 0 or 1, so a payload built before
        // any check reports sends 0 for both.
        json.put("Compromised", isCompromised() ? 1 : 0);
        json.put("Emulator", isEmulator() ? 1 : 0);
        if (compromiseAppCheck != null) {
            json.put("CompromisedApps", compromiseAppCheck ? 1 : 0);
        }
        json.putOpt("Logs", detectionLogs);
        if (batteryInfo != null) {
            json.put("Battery", batteryInfo.toJson());
        }
        // Wi-Fi data is sent only once an SSID is known, and location only once a latitude is
        // known; the other sub-fields are not checked.
        if (wifiInfo != null && wifiInfo.mSSID != null) {
            json.put("WiFiNetworksData", wifiInfo.toJson());
        }
        if (locationInfo != null && locationInfo.mLatitude != null) {
            json.put("GeoLocationInfo", locationInfo.toJson());
        }
        if (enableSensorData && mSensorDataManager != null) {
            // The sensor data is produced by execute at the moment the payload is built, not when
            // the flag is set.
            json.put("SensorData", mSensorDataManager.execute());
        }
        if (otherProps != null) {
            // Extra properties are added last, after every fixed key.
            for (Map.Entry<String, Object> entry : otherProps.entrySet()) {
                json.putOpt(entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    /**
     * Rooted when any root check or the SafetyNet verdict says so.
     */
    public boolean isCompromised() {
        if (safetyNetCompromised || safetyNetRooted) {
            return true;
        }
        // Reached only when neither SafetyNet verdict is set; then one true entry among the four
        // root checks decides.
        return anyTrue(rootFlags);
    }

    public boolean isEmulator() {
        return anyTrue(emulatorStates);
    }

    /**
     * A null array and an empty array both give false. Boolean.TRUE.equals skips null entries
     * without unboxing them, so {null, false, true} gives true and {null, false} gives false.
     */
    private static boolean anyTrue(Boolean[] values) {
        if (values == null) {
            return false;
        }
        for (Boolean value : values) {
            if (Boolean.TRUE.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Battery state read when the payload is built.
     */
    public static class BatteryInfo {
        public String mBatteryStatus;
        public String mBatteryHealth;
        /**
         * A plain int, so Plugged is always written, as 0 when nothing set it.
         */
        public int mBatteryExtraPlugged;
        public int mBatteryLevel;
        public double mVoltage;
        public String mBatteryTechnology;

        public JsonObject toJson() throws WrappedException2 {
            JsonObject json = new JsonObject();
            json.putOpt("Status", mBatteryStatus);
            json.putOpt("Health", mBatteryHealth);
            json.put("Plugged", mBatteryExtraPlugged);
            json.put("Level", mBatteryLevel);
            json.put("Voltage", mVoltage);
            json.putOpt("Technology", mBatteryTechnology);
            return json;
        }
    }

    /**
     * Last known location, when one was collected.
     */
    public static class LocationInfo {
        public Double mLatitude;
        public Double mLongitude;
        public Float mHorizontalAccuracy;
        public Long mTimestamp;

        /**
         * After clear, mLatitude is null, so the next prepareDataFields leaves GeoLocationInfo
         * out.
         */
        public void clear() {
            mLatitude = null;
            mLongitude = null;
            mHorizontalAccuracy = null;
            mTimestamp = null;
        }

        public JsonObject toJson() throws WrappedException2 {
            JsonObject json = new JsonObject();
            json.putOpt("Latitude", mLatitude);
            json.putOpt("Longitude", mLongitude);
            json.putOpt("HorizontalAccuracy", mHorizontalAccuracy);
            json.putOpt("Timestamp", mTimestamp);
            return json;
        }
    }

    /**
     * The Wi-Fi network the device is connected to, when known.
     */
    public static class WifiInfo2 {
        public String mStationName;
        public String mBBSID;
        /**
         * A plain int, so SignalStrength is written as 0 when no reading was stored.
         */
        public int mSignalStrength;
        public String mChannel;
        public String mSSID;

        public JsonObject toJson() throws WrappedException2 {
            JsonObject json = new JsonObject();
            json.putOpt("StationName", mStationName);
            json.putOpt("BBSID", mBBSID);
            json.put("SignalStrength", mSignalStrength);
            json.putOpt("Channel", mChannel);
            json.putOpt("SSID", mSSID);
            return json;
        }
    }
}
