/*
 * Gives named access to the encryption settings in the shared SDK preferences. Class names are
 * stored as strings and read back as null when unset. The encrypted flag reads as false unless it
 * has been set. Only the provider name and the encrypted flag have getters in this class; the key
 * generator name and the rotation interval are only written here.
 */
package co.ralbevio.mobile.push.sdk.encryption;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Stored database encryption settings: provider and key generator class names, whether the
 * database is encrypted, and the key rotation interval in milliseconds.
 */
public class EncryptionPreferences {
    /**
     * These key strings are the stored preference names. Renaming one orphans the values already
     * saved under the old name.
     */
    public static final String ENCRYPTION_IMPL = "MCE_ENCRYPTION_IMPL";
    public static final String KEY_GENERATOR_IMPL = "MCE_KEY_GENERATOR_IMPL";
    public static final String DATABASE_ENCRYPTED = "MCE_DATABASE_ENCRYPTED";
    public static final String KEY_ROTATION_INTERVAL = "MCE_KEY_ROTATION_INTERVAL";

    public static void setEncryptionImpl(Context context, String className) {
        Preferences.setString(context, ENCRYPTION_IMPL, className);
    }

    public static String getEncryptionImpl(Context context) {
        return Preferences.getString(context, ENCRYPTION_IMPL, null);
    }

    public static void setKeyGeneratorImpl(Context context, String className) {
        Preferences.setString(context, KEY_GENERATOR_IMPL, className);
    }

    public static void setDatabaseEncrypted(Context context, boolean encrypted) {
        Preferences.setBoolean(context, DATABASE_ENCRYPTED, encrypted);
    }

    public static boolean isDatabaseEncrypted(Context context) {
        return Preferences.getBoolean(context, DATABASE_ENCRYPTED, false);
    }

    public static void setKeyRotationInterval(Context context, long interval) {
        // The interval is stored exactly as given, in milliseconds, without range checks.
        Preferences.setLong(context, KEY_ROTATION_INTERVAL, interval);
    }
}
