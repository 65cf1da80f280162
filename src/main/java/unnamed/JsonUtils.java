package unnamed;

import android.util.Log;

import java.util.Objects;

/**
 * Dotted-path access to the app's JSON: "a.b.c" names the value c inside the object b inside the
 * object a. Reads give null when any step is missing or is not an object; writes create the
 * missing objects on the way and replace whatever stood at the last step. The same two operations
 * stand under the several names that the callers use; values are stored as given.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static Object getByPath(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object readValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getStoredValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getValueByPath(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getValueAtPath(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getPath(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object get(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object extractValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getPathValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object readPath(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object findValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object loadValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getJsonValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getConfigValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getWorkflowValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object load(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object loadJson(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object loadStored(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object resolve(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object getStoredObject(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object readObject(String path, Object json) {
        return readAtPath(path, json);
    }

    public static Object readStringValue(String path, Object json) {
        return readAtPath(path, json);
    }

    public static String getString(String path, Object json) {
        Object value = readAtPath(path, json);
        return value == null || value == JsonObject.NULL ? null : value.toString();
    }

    /** Reads a field of the object; with a name and no dots this is the plain field. */
    public static Object getField(String path, Object json) {
        return readAtPath(path, json);
    }

    public static void storeValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putPathValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveJson(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putPath(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putJsonValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void put(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void setValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void persistValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void store(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void storeJson(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveString(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveJsonArray(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveArray(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveObject(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveToContext(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void saveToPreferences(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void storeJsonArray(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putProperty(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putAtPath(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void writeValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void setContextValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void setFieldValue(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static void putMnemonic(Object value, String path, JsonObject json) {
        writeAtPath(value, path, json);
    }

    /** Same write, with the path first. */
    public static void setValueAtPath(String path, Object value, JsonObject json) {
        writeAtPath(value, path, json);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    /** True when the app may read the phone state (READ_PHONE_STATE granted). */
    public static boolean hasPhonePermission(android.content.Context context) {
        return PermissionsUtil.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE);
    }

    /** The value at path, or null when a step is missing or is not a JsonObject. */
    public static Object readAtPath(String path, Object json) {
        if (path == null || !(json instanceof JsonObject)) {
            return null;
        }
        Object current = json;
        for (String step : path.split("\\.")) {
            if (!(current instanceof JsonObject)) {
                return null;
            }
            current = ((JsonObject) current).opt(step);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    /** Puts value at path, creating (or replacing non-object values by) objects on the way. */
    public static void writeAtPath(Object value, String path, JsonObject json) {
        if (path == null || json == null) {
            return;
        }
        String[] steps = path.split("\\.");
        JsonObject current = json;
        for (int i = 0; i < steps.length - 1; i++) {
            Object next = current.opt(steps[i]);
            if (!(next instanceof JsonObject)) {
                next = new JsonObject();
                current.put(steps[i], next);
            }
            current = (JsonObject) next;
        }
        current.put(steps[steps.length - 1], value);
    }

    /**
     * Refuses an image DPI outside the 100-400 range that the document capture engine accepts.
     */
    public static void checkDpi(int dpi) {
        if (dpi < 100 || dpi > 400) {
            throw new IllegalArgumentException("DPI must be between 100 and 400, was " + dpi);
        }
    }

    public static void validateDpi(int dpi) {
        checkDpi(dpi);
    }

    /**
     * Whole years from a date of birth (day, month, year) to today on the device; a birthday later
     * this year has not been reached yet.
     */
    public static int ageInYears(Version2 dateOfBirth) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int month = now.get(java.util.Calendar.MONTH) + 1;
        int day = now.get(java.util.Calendar.DAY_OF_MONTH);
        int age = now.get(java.util.Calendar.YEAR) - dateOfBirth.patch;
        if (month < dateOfBirth.minor || (month == dateOfBirth.minor && day < dateOfBirth.major)) {
            age--;
        }
        return age;
    }

    /**
     * A stable identifier of this app install on this device: the name-based (SHA-1, version 5)
     * UUID of the device's ANDROID_ID within the given namespace, so the same device and namespace
     * always give the same value and nothing else about the device can be read from it.
     */
    public static String getIdentifier(android.content.Context context, java.util.UUID namespace) {
        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        byte[] name = String.valueOf(androidId).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(16 + name.length);
        buffer.putLong(namespace.getMostSignificantBits()).putLong(namespace.getLeastSignificantBits()).put(name);
        byte[] hash;
        try {
            hash = java.security.MessageDigest.getInstance("SHA-1").digest(buffer.array());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        hash[6] = (byte) ((hash[6] & 0x0f) | 0x50);
        hash[8] = (byte) ((hash[8] & 0x3f) | 0x80);
        java.nio.ByteBuffer uuid = java.nio.ByteBuffer.wrap(hash, 0, 16);
        return new java.util.UUID(uuid.getLong(), uuid.getLong()).toString();
    }

    /**
     * The app and device a log was written on: package, version name and code, Android release and
     * API level, manufacturer and model.
     */
    public static JsonObject getAppInfo(android.content.Context context) throws Exception {
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        JsonObject json = new JsonObject();
        json.put("packageName", context.getPackageName());
        json.put("versionName", info.versionName);
        json.put("versionCode", info.versionCode);
        json.put("osVersion", android.os.Build.VERSION.RELEASE);
        json.put("sdkInt", android.os.Build.VERSION.SDK_INT);
        json.put("manufacturer", android.os.Build.MANUFACTURER);
        json.put("model", android.os.Build.MODEL);
        return json;
    }
    /** Colour that the context's theme gives the attribute (0 when the theme does not set it). */
    public static int getColorFromAttribute(android.content.Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0 && value.type < android.util.TypedValue.TYPE_FIRST_COLOR_INT) {
            return androidx.core.content.ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /** Logo shown beside a card number of the brand; 0 (no image) for brands without a logo. */
    public static int getCardIssuerIcon(CardBrand brand) {
        switch (brand) {
            case Visa:
                return ar.bramevan.R.drawable.ic_logo_visa;
            case Mastercard:
                return ar.bramevan.R.drawable.ic_logo_master;
            case AmericanExpress:
                return ar.bramevan.R.drawable.ic_logo_amex;
            case Maestro:
                return ar.bramevan.R.drawable.card_maestro;
            default:
                return 0;
        }
    }

    /** Whether the camera2 API (and with it vendor camera keys) is available: Android 5.0 and later. */
    public static boolean isAvailable() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
}
