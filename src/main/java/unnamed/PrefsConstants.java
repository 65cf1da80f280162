/*
 * Constants naming an SDK preferences file, its application-key and hardware-id keys, a log tag,
 * an invalid-value marker and a device-binding data length.
 */
package unnamed;

public class PrefsConstants {

    public static final String TAG = "SdkPreferences";

    public static final String KEY_APPLICATION_KEY = "com.rsa.mobilesdk.app_key";
    public static final String KEY_HARDWARE_ID = "com.rsa.mobilesdk.hardware_id";

    public static final String SDK_PREFS = "rsa_application_key_prefs";

    public static final String INVALID_STR = "INVALID";
    public static final int DEVICE_BINDING_DATA_LENGTH = 16;
}
