/*
 * Gathers device, telephony, network, battery and app identifiers into one shared DeviceInfo
 * object and turns it into a JSON payload. The constructor copies the configuration into final
 * fields and builds the helpers that write into that DeviceInfo: root detection, a utility task
 * and, when sensor data is enabled, a sensor manager. collectDeviceInfo and collectDeviceDetails
 * fill fields in place and start SafetyNet attestation and Verify Apps checks whose callbacks can
 * update DeviceInfo later. buildPayload adds battery state and serializes what has been gathered.
 * release tears the helpers down and drops DeviceInfo, after which buildPayload throws
 * IllegalStateException.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Each object of this class is responsible for collecting device and app related information.
 */
public class DeviceDataCollector {

    public static final String TAG = "CollectDeviceData";
    public final Context mContext;
    public final TelephonyManager mTelephonyManager;
    /**
     * Shared target of every collector and helper. It is volatile, so the null written by release
     * is visible to other threads; listenerHarmfulApps checks for null before using it.
     */
    public volatile DeviceInfo mDeviceInfo;

    /**
     * Configuration mode copied from Config2; only the value 2 enables sensor data setup in the
     * constructor and battery reading in buildPayload.
     */
    public final int mConfiguration;
    public final boolean mUseSafetyNet;

    public final boolean mUseSafetyNetVerifyApps;
    public final String mTenantId;
    public final String mScreenSize;

    public final int mLocationTimeout;
    public final int mLocationSilentPeriod;
    public final int mLocationBestAgeMinutes;
    public final int mLocationMaxAgeDays;
    public final int mLocationMaxAccuracy;

    /**
     * Created only in collectDeviceInfo when Play Services reports success and mUseSafetyNet is
     * set; otherwise it stays null, which release tolerates.
     */
    public SafetyNetAttestationCheck mRootedDeviceCheckerSafetyNet;

    public RootDetector mRootDetect;
    public GenericUtilityTask mGenericUtilityTask;

    /**
     * Sensor manager used for sensor data collection.
     */
    public RsaSensorManager mRsaSensorManager;
    public LocationRetriever mLocationRetriever;
    /**
     * Holds a VerifyAppsImpl created in collectDeviceInfo; the Verify Apps callback and release
     * cast it back to that type before use.
     */
    public VerifyAppsChecker mVerifyApps;

    /**
     * Boolean flag to control usage of hashed phone number. If true, phone number
     * will be hashed and send to server
     * else plain number will be sent.
     */
    public final boolean mHashPhoneNumber;

    public final String mSafetyNetApiKey;
    /**
     * SafetyNet server validation parameters
     */
    public final String mSafetyNetServerValidationUrl;

    public final String mSafetyNetServerValidationAccessKey;
    public final boolean mSafetyNetServerValidationFallback;

    /**
     * Creates the collector and its helpers.
     *
     * @param context Calling application context.
     * @param config Configuration values.
     * @param isLogEnabled Whether logging is enabled for root detection and the utility task.
     */
    public DeviceDataCollector(final Context context, final Config2 config, final boolean isLogEnabled) {
        release();
        this.mContext = context;
        mConfiguration = config.configuration;
        mUseSafetyNet = config.useSafetyNet;
        mUseSafetyNetVerifyApps = config.useSafetyNetVerifyApps;
        mSafetyNetApiKey = config.safetyNetApiKey;
        mSafetyNetServerValidationUrl = config.safetyNetServerValidationUrl;
        mSafetyNetServerValidationAccessKey = config.safetyNetServerValidationAccessKey;
        mSafetyNetServerValidationFallback = config.safetyNetServerValidationFallback;
        mTenantId = config.tenantId;
        mHashPhoneNumber = config.hashPhoneNumber;
        mScreenSize = config.screenSize;
        mLocationTimeout = config.locationTimeout;
        mLocationSilentPeriod = config.locationSilentPeriod;
        mLocationBestAgeMinutes = config.locationBestAgeMinutes;
        mLocationMaxAgeDays = config.locationMaxAgeDays;
        mLocationMaxAccuracy = config.locationMaxAccuracy;

        // Kept for later reads of the subscriber ID, line number and device identifiers in
        // collectDeviceInfo and getHardwareId.
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // DeviceInfo is built before any helper, because root detection, the utility task and the
        // sensor setup all receive this instance and write into it.
        mDeviceInfo = new DeviceInfo(mConfiguration);

        mDeviceInfo.enablePayloadEncryption = config.enablePayloadEncryption;
        mDeviceInfo.publicKey = config.publicKey;
        mDeviceInfo.publicKeySize = config.publicKeySize;
        mDeviceInfo.publicKeyTransformation = config.publicKeyTransformation;
        mDeviceInfo.secretKeyTransformation = config.secretKeyTransformation;
        mDeviceInfo.enableSensorData = config.enableSensorData;

        // Sensor data needs both the flag and configuration 2. If SensorDataManager rejects its
        // type map, the error is logged and the manager stays null, which also skips the sensor
        // manager setup below.
        if (mDeviceInfo.enableSensorData && mDeviceInfo.mConfiguration == 2) {
            try {
                mDeviceInfo.mSensorDataManager = new SensorDataManager(SensorType.mapByType());
            } catch (IllegalArgumentException e) {
                JsonUtils.logError("DeviceInfo", e);
            }
        }

        mRootDetect = new RootDetector(mContext, isLogEnabled, config.enableRootDetectionLogging, mDeviceInfo);
        mGenericUtilityTask = new GenericUtilityTask(mContext, mDeviceInfo, isLogEnabled,
                config.enableRootDetectionLogging);

        // Failures here are logged rather than thrown, so a missing sensor service or lifecycle
        // owner leaves mRsaSensorManager null without failing construction.
        if (config.enableSensorData && mDeviceInfo.mSensorDataManager != null) {
            try {
                SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                // Handler thread for sensor processing.
                SensorDataProcessorThread processorThread = new SensorDataProcessorThread(mDeviceInfo.mSensorDataManager);
                LifecycleHolder lifecycleOwner = ProcessLifecycleOwner.get(
                        mContext);
                int samplingInterval = config.sensorSamplingInterval;
                // Turns a missing system service or lifecycle owner into an
                // IllegalArgumentException, so both cases reach the logging catch below instead of
                // failing later inside RsaSensorManagerImpl.
                if (sensorManager == null || lifecycleOwner == null) {
                    throw new IllegalArgumentException("RsaSensorManager: Dependency shouldn't be null");
                }
                mRsaSensorManager = new
                        RsaSensorManagerImpl(sensorManager, processorThread, lifecycleOwner,
                        samplingInterval);
            } catch (IllegalArgumentException e) {
                JsonUtils.logError(TAG, e);
            } catch (IllegalStateException e) {
                JsonUtils.logError(TAG, e);
            }
        }
    }

    /**
     * First step of the Verify Apps chain: only a successful result that reports Verify Apps as
     * enabled goes on to request the harmful apps list.
     */
    public final ResultCallback17<BaseTypedHolder> listenerVerifyApps = new
            ResultCallback17<BaseTypedHolder>() {
                @Override
                public void onResult(BaseTypedHolder result) {
                    if (result != null && result.mResult.status &&
                            result.mResult.isVerifyAppsEnabled) {
                        // listenerHarmfulApps is declared after this field, but it is read only
                        // when the callback fires; mVerifyApps is null once release has run, so
                        // late results are dropped.
                        if (mVerifyApps != null && listenerHarmfulApps != null) {
                            ((VerifyAppsImpl) mVerifyApps).listHarmfulApps(listenerHarmfulApps);
                        }
                    }
                }
            };

    /**
     * Second step of the Verify Apps chain; it turns the harmful apps list into the compromise
     * flag on DeviceInfo.
     */
    public final ResultCallback17<HarmfulAppsResult> listenerHarmfulApps = new
            ResultCallback17<HarmfulAppsResult>() {
                @Override
                public void onResult(HarmfulAppsResult result) {
                    if (result != null && result.mResult.status
                            && result.mResult.harmfulAppsDataList != null && mDeviceInfo != null) {
                        // Any non-empty list, even one entry, sets the flag to true; an empty list
                        // writes false.
                        boolean enableHarmfulApss = (result.mResult.harmfulAppsDataList.size() > 0);
                        mDeviceInfo.setCompromiseAppCheck(enableHarmfulApss);
                    }
                }
            };

    /**
     * Method for collecting the device information.
     */
    public final void collectDeviceInfo() {
        // Root detection
        mRootDetect.initiateRootDetection();

        /*
         * Check if Google Play Services is available
         */
        try {
            // SafetyNet attestation and Verify Apps run only when Play Services reports success.
            // Any Throwable from here through the Verify Apps call is swallowed, so the remaining
            // collection still runs.
            final int isAvailable = GoogleApiAvailability.getInstance().
                    isGooglePlayServicesAvailable(mContext);

            if (isAvailable == ConnectionResult.SUCCESS) {

                //isRooted
                if (mUseSafetyNet) {
                    final Context ctx = mContext;
                    final String sfApiKey = mSafetyNetApiKey;
                    final String sfSrvValUrl = mSafetyNetServerValidationUrl;
                    final String sfSrvValKey = mSafetyNetServerValidationAccessKey;
                    final boolean validationFallback = mSafetyNetServerValidationFallback;
                    final String tenantId = mTenantId;
                    final DeviceInfo deviceInfoInstance =
                            mDeviceInfo;

                    // The attestation check is given the same DeviceInfo that buildPayload later
                    // serializes.
                    mRootedDeviceCheckerSafetyNet = new SafetyNetAttestationCheck(ctx,
                            sfApiKey, sfSrvValUrl, sfSrvValKey, validationFallback, tenantId, deviceInfoInstance);

                    mRootedDeviceCheckerSafetyNet.startAttestation();
                }
                //Verify Apps
                {
                    if (mUseSafetyNetVerifyApps) {
                        mVerifyApps = new VerifyAppsImpl(mContext);
                        ((VerifyAppsImpl) mVerifyApps).verifyApps(listenerVerifyApps);
                    }
                }
            }
        } catch (Throwable e) { // NOSONAR // for catching errors and exceptions
        }

        /*
         * Generic information.
         */
        mGenericUtilityTask.reportDeviceInfoAndFetchAdvertisingId();

        // Device time stamp.
        mDeviceInfo.timestamp = new Date();

        /*
         * Time zone.
         */
        final Date currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        // The offset comes from the current instant, so daylight saving is included; the
        // calendar's GMT zone has no effect because Date only holds the instant.
        final int offset = TimeZone.getDefault().getOffset(currentTime.getTime());
        // Milliseconds are divided by 3,600,000 as a double and turned into text: an offset of
        // +5:30 is 19,800,000 ms and gives "5.5", while −5 hours gives "-5.0".
        mDeviceInfo.timeZone = (double) offset / (60 * 60 * 1000) + "";

        /*
         * Hardware ID
         */
        mDeviceInfo.hardwareId = getHardwareId(mContext);

        /*
         * Sim ID
         */
        String simId = null;
        // The subscriber ID is read only below Android 10 and only with phone permission; in all
        // other cases simId is stored as null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (JsonUtils.hasPhonePermission(mContext)) {
                simId = mTelephonyManager.getSubscriberId();
            }
        }
        mDeviceInfo.simId = simId;

        /*
         * Phone Number
         */
        String phoneNumber = null;
        // The && conditions bind before ||: up to Android 10 the phone permission is enough, and
        // from Android 11 READ_PHONE_NUMBERS is required. A SecurityException leaves the number
        // null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && JsonUtils.hasPhonePermission(mContext) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PermissionsUtil.checkSelfPermission(mContext,
                                Manifest.permission.READ_PHONE_NUMBERS)) {
            try {
                phoneNumber = mTelephonyManager.getLine1Number();
            } catch (SecurityException e) { // NOSONAR
                e.toString();
            }

            // Check the boolean and hash values if needed.
            if (phoneNumber != null && !phoneNumber.equals("")) {
                // Only a non-empty number is hashed; a null or empty value is stored unchanged.
                if (mHashPhoneNumber) {
                    phoneNumber = Utils.hashValue(phoneNumber);
                }
            }
        }
        // Written even when no permission applied, so a previous value in DeviceInfo is replaced
        // by null.
        mDeviceInfo.phoneNumber = phoneNumber;

        /*
         * Application Key
         */
        mDeviceInfo.rsaApplicationKey = DeviceDataCollector.getAppKey(mContext);
    }

    /**
     * Method for collecting the device details.
     */
    public final void collectDeviceDetails() {
        /*
         * Device model.
         */
        mDeviceInfo.deviceModel = Build.MODEL;

        /*
         * Multitasking supported.
         */
        mDeviceInfo.multitaskingSupported = true; // On Android the multitasking is supported.

        /*
         * Device name.
         */
        String deviceName = null;
        // From Android 12 the adapter is looked up only with BLUETOOTH_CONNECT granted; earlier
        // versions use the default adapter directly. A SecurityException from either path leaves
        // deviceName null.
        BluetoothAdapter bth = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionsUtil.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {

                    final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
                    if (bluetoothManager != null)
                        bth = bluetoothManager.getAdapter();
                }
            } else {
                bth = BluetoothAdapter.getDefaultAdapter();
            }

            if (bth != null) {
                deviceName = bth.getName();
            }
        } catch (SecurityException e) { // NOSONAR
            e.toString();
        }
        // Fall back to the device name from the build when the adapter name is unavailable.
        if (TextUtils.isEmpty(deviceName)) {
            // The build device name is used only when it differs from the model; if Build.DEVICE
            // equals Build.MODEL, null is stored rather than repeating the model.
            String DEVICE = Build.DEVICE;
            deviceName = DEVICE.equals(Build.MODEL) ? null : DEVICE;
        }
        mDeviceInfo.deviceName = deviceName;

        /*
         * System name.
         */
        mDeviceInfo.systemName = "Android";

        /*
         * System version.
         */
        mDeviceInfo.systemVersion = CommonHelpers.newBuilderWithString("").append(Build.VERSION.SDK_INT).toString();


        /*
         * Screen size.
         */
        mDeviceInfo.screenSize = mScreenSize;

        /*
         * Languages.
         */
        String systemLanguage = null;

        try {
            // The language comes from the default locale, so it follows the app's current locale
            // setting.
            systemLanguage = Locale.getDefault().getLanguage().toLowerCase();

            // The old ISO 639 codes returned by Android are mapped to the current ones.
            if (systemLanguage.equals("iw"))
                systemLanguage = "he";
            else if (systemLanguage.equals("in"))
                systemLanguage = "id";
            else if (systemLanguage.equals("ji"))
                systemLanguage = "yi";
        } catch (SecurityException e) { // NOSONAR
            e.toString();
        }
        mDeviceInfo.languages = systemLanguage;

        /*
         * WiFi MAC Address.
         */
        String macAddress = null;

        // NullPointerException is caught as well, covering a null WifiManager or connection info;
        // each caught exception leaves macAddress null, since it is cleared before the interface
        // search starts.
        try {
            // The MAC address is looked up only below Android 11; on later versions wifiMacAddress
            // is stored as null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                WifiManager wifimanager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // try to use built-in function first
                macAddress = wifimanager.getConnectionInfo().getMacAddress();

                // An empty value or this fixed address is handled the same as null, and the code
                // then tries the wlan0 interface instead.
                if (macAddress == null || macAddress.length() == 0 || macAddress.equals("02:00:00:00:00:00")) {
                    macAddress = null;
                    // if nothing, try harder...
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    if (interfaces != null) {
                        for (NetworkInterface intf : Collections.list(interfaces)) {
                            // Only the interface named wlan0 is used; if none exists, macAddress
                            // stays null.
                            if (intf.getName().equalsIgnoreCase("wlan0")) {
                                byte[] hwAddress = intf.getHardwareAddress();
                                // A wlan0 interface without a hardware address ends the search
                                // with null.
                                if (hwAddress == null) {
                                    macAddress = null;
                                    break;
                                }
                                StringBuilder buf = new StringBuilder();
                                for (byte aHwAddress : hwAddress) {
                                    // Each byte is masked to 0–255 and written in lowercase hex
                                    // without zero padding, so bytes 0A and 1B become "a:1b:"
                                    // before the trailing colon is removed.
                                    buf.append(Integer.toHexString(aHwAddress & 0xFF) + ":");
                                }
                                // Removes the trailing colon added after the last byte.
                                if (buf.length() > 0)
                                    buf.deleteCharAt(buf.length() - 1);
                                macAddress = buf.toString();
                                break;
                            }
                        }
                    }
                }
            }
        } catch (SocketException | SecurityException | NullPointerException e) { // NOSONAR
            e.toString();
        }

        mDeviceInfo.wifiMacAddress = macAddress;


        /*
         * OS ID (Android ID)
         */
        mDeviceInfo.osId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds the device data payload.
     *
     * @param isWrap true to include the timestamp
     * @param otherProps arbitrary additional properties in a hash map
     * @return the payload as a JSON string
     */
    public String buildPayload(final boolean isWrap, final HashMap<String, Object> otherProps) throws WrappedException2, IllegalStateException {
        // mDeviceInfo is null only after release, so a released collector fails here instead of
        // producing an empty payload.
        if (mDeviceInfo == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }

        // Battery details are refreshed only in configuration 2, and only if DeviceInfo already
        // has a batteryInfo object.
        if (mConfiguration == 2) {
            final IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver returns the last sticky battery broadcast without
            // leaving a receiver registered.
            final Intent batteryStatus = mContext.registerReceiver(null, batteryFilter);

            if (batteryStatus != null && mDeviceInfo.batteryInfo != null) {
                final int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, // NOSONAR
                        Constants2.DEFAULT_INT_VALUE);
                final int health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH,
                        Constants2.DEFAULT_INT_VALUE);

                mDeviceInfo.batteryInfo.mBatteryStatus = Utils.batteryStatusName(status);

                String healthString = null;
                // Health codes not listed here leave healthString null, and null is stored as the
                // battery health.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        healthString = "COLD";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthString = "GOOD";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthString = "OVER_VOLTAGE";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthString = "OVERHEAT";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthString = "UNKNOWN";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthString = "UNSPECIFIED_FAILURE";
                        break;
                }

                mDeviceInfo.batteryInfo.mBatteryHealth = healthString;
                mDeviceInfo.batteryInfo.mBatteryExtraPlugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, // NOSONAR
                        Constants2.DEFAULT_INT_VALUE);
                mDeviceInfo.batteryInfo.mBatteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, // NOSONAR
                        Constants2.DEFAULT_INT_VALUE);
                // The voltage extra is in millivolts and is scaled to volts, so 4200 becomes 4.2.
                mDeviceInfo.batteryInfo.mVoltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE,
                        Constants2.DEFAULT_INT_VALUE) * 0.001;
                mDeviceInfo.batteryInfo.mBatteryTechnology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY); // NOSONAR
            }
        }

        // Prepare the JsonObject instance for information collecting.
        final JsonObject rootJsonObject = mDeviceInfo.prepareDataFields(isWrap, otherProps);

        // Return formatted string.
        return rootJsonObject.toString();
    }

    /* *****************************************
     * OTHER METHODS *
     ******************************************/

    public void release() {
        // Each helper is released and then set to null, so a second call to release skips it.
        if (mRootedDeviceCheckerSafetyNet != null) {
            mRootedDeviceCheckerSafetyNet.release();
            mRootedDeviceCheckerSafetyNet = null;
        }

        if (mVerifyApps!= null) {
            ((VerifyAppsImpl) mVerifyApps).release();
            mVerifyApps = null;
        }

        // Collection methods must run before release, because they use mRootDetect,
        // mGenericUtilityTask and mDeviceInfo without null checks.
        if (mRootDetect != null) {
            mRootDetect.release();
            mRootDetect = null;
        }

        if (mRsaSensorManager != null) {
            mRsaSensorManager.release();
        }

        if (mGenericUtilityTask != null) {
            mGenericUtilityTask.release();
            mGenericUtilityTask = null;
        }

        if(mLocationRetriever != null) {
            mLocationRetriever.release();
            mLocationRetriever = null;
        }

        // clearDeviceInfoData reads mDeviceInfo, so it must run before the field is set to null.
        if (mDeviceInfo != null) {
            clearDeviceInfoData();
            mDeviceInfo = null;
        }
    }

    /**
     * Clears the collected location, WiFi and sensor data.
     */
    private void clearDeviceInfoData() {
        // Requires mDeviceInfo to be non-null; release checks this before calling.
        DeviceInfo.LocationInfo locationInfo = mDeviceInfo.locationInfo;
        if (locationInfo != null) {
            locationInfo.clear();
        }

        DeviceInfo.WifiInfo2 wifiInfo2 = mDeviceInfo.wifiInfo;
        if (wifiInfo2 != null) {
            wifiInfo2.mStationName = null;
            wifiInfo2.mBBSID = null;
            // The signal strength is reset to 0, and the text fields are set to null.
            wifiInfo2.mSignalStrength = 0;
            wifiInfo2.mChannel = null;
            wifiInfo2.mSSID = null;
        }

        if (mDeviceInfo.mSensorDataManager != null) {
            mDeviceInfo.mSensorDataManager.release();
        }
    }

    /* **********************************************
     * HELPER METHODS *
     ***********************************************/

    /**
     * Method for collecting and returning the Application Key. Initially it
     * checks the shared preferences of the application if there is already a
     * stored key. If there is no key - generates a new one and save it in the
     * SharedPreferences.
     *
     * @param context Current application context.
     * @return The Application Key as a string value.
     */
    private static String getAppKey(final Context context) {
        String appKey = null;

        // getHardwareId locks the same class object, so read-then-write cycles on the shared
        // preferences file cannot interleave within the process. A null context skips all of this
        // and returns null.
        synchronized (PrefsConstants.class) {
            if (context != null) {
                // Get shared preferences instance.
                SharedPreferences preferences = context.
                        getSharedPreferences("rsa_application_key_prefs", Context.MODE_PRIVATE);

                // If the preferences object is missing, "INVALID" is returned; it is not empty, so
                // no new key is generated or stored.
                if (preferences != null) {
                    // Try to get the stored application key and store
                    // it as application key for the sdk.
                    appKey = preferences.getString("com.rsa.mobilesdk.app_key", null);
                } else {
                    appKey = "INVALID";
                }

                // The key is not found in the preferences so generate a new one.
                if (TextUtils.isEmpty(appKey)) {
                    // Stays "INVALID" if the random fill fails. That value is still saved, and
                    // because it is non-empty, later calls return it instead of generating a new
                    // key.
                    appKey = "INVALID";

                    // Fill an array with 16 random bytes
                    byte[] randArr = new byte[16];
                    boolean filled = Utils.fillRandomBytes(randArr);

                    if (filled) {
                        StringBuffer appKeyBuff = new StringBuffer(32);
                        // Each of the 16 bytes is masked to 0–255 and padded to two hex digits, so
                        // byte 05 becomes "05" and the key is always 32 characters, converted to
                        // uppercase afterwards.
                        for (int i = 0; i < 16; i++) {
                            int a = randArr[i] & 0xFF;
                            if (a < 16)
                                appKeyBuff.append('0');
                            appKeyBuff.append(Integer.toHexString(a));
                        }
                        appKey = appKeyBuff.toString().toUpperCase();
                    }

                    // Get shared preferences instance.
                    SharedPreferences sPrefs = context.
                            getSharedPreferences("rsa_application_key_prefs", Context.MODE_PRIVATE);
                    if (sPrefs != null) {
                        // Store the new generated application key in the SharedPreferences.
                        SharedPreferences.Editor appPreferencesEditor = sPrefs.edit();
                        appPreferencesEditor.putString("com.rsa.mobilesdk.app_key", appKey);
                        // apply writes to disk in the background; the key is returned right away.
                        appPreferencesEditor.apply();
                    }
                }
            }
        }

        return appKey;
    }


    /**
     * Method for collecting and returning the Hardware ID. On Android 10+ it
     * checks the shared preferences of the application if there is already a
     * stored HardwareID. If there is no HardwareID - generates a random UUID and saves it in the
     * SharedPreferences.
     * <p>
     * On older versions the IMEI, MEID or device ID is used when the phone permission is granted.
     *
     * @param context Current application context.
     * @return The Hardware ID as a string value.
     */
    private String getHardwareId(final Context context) {
        String hardwareId = null;

        // From Android 10 the ID is a random UUID saved once and reused. Older versions read a
        // telephony identifier instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            synchronized (PrefsConstants.class) {
                if (context != null) {
                    // Get shared preferences instance.
                    final SharedPreferences sharedPreferences = context.
                            getSharedPreferences("rsa_application_key_prefs", Context.MODE_PRIVATE);

                    // A missing preferences object gives "INVALID"; it is non-empty, so it is
                    // returned without being stored.
                    if (sharedPreferences == null) {
                        hardwareId = "INVALID";
                    } else {
                        // Get the already saved UUID value.
                        hardwareId = sharedPreferences.
                                getString("com.rsa.mobilesdk.hardware_id", null);
                    }

                    if (TextUtils.isEmpty(hardwareId)) {

                        // A version 4 UUID string such as the 36-character 8-4-4-4-12 form; it
                        // stays the same until the app's preferences are cleared.
                        hardwareId = UUID.randomUUID().toString();

                        final SharedPreferences sPrefs = context.
                                getSharedPreferences("rsa_application_key_prefs", Context.MODE_PRIVATE);
                        if (sPrefs != null) {
                            // Store the new generated hardware ID in the SharedPreferences.
                            SharedPreferences.Editor appPreferencesEditor = sPrefs.edit();
                            appPreferencesEditor.putString("com.rsa.mobilesdk.hardware_id", hardwareId);
                            appPreferencesEditor.apply();
                        }
                    }
                }
            }
        } else {
            try {
                // Getting unique device id.
                if (JsonUtils.hasPhonePermission(context)) {
                    // From Android 8 the IMEI is read first and the MEID only if the IMEI is null;
                    // older versions use getDeviceId. Without phone permission the ID stays null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        hardwareId = mTelephonyManager.getImei();
                        if (hardwareId == null) {
                            hardwareId = mTelephonyManager.getMeid();
                        }
                    } else {
                        hardwareId = mTelephonyManager.getDeviceId();
                    }
                }
            } catch (SecurityException securityException) { // NOSONAR
                securityException.toString();
                // A SecurityException gives a null hardware ID instead of passing the exception to
                // collectDeviceInfo.
                hardwareId = null;
            }
        }

        return hardwareId;
    }
}
