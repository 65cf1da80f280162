/*
 * Builds the six device attributes the registration sends. It remembers each sent value as a
 * string preference under "deviceAttribute." plus the attribute key. initAttributes stores all of
 * them. getUpdatedAttributes compares fresh values with the stored strings and stores and returns
 * only those that differ, so a second call right after the first returns an empty list unless a
 * value changed in between.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The device attributes sent with the registration (OS and SDK version, device model, app
 * version, carrier, locale). The values last sent are kept in preferences, so that
 * getUpdatedAttributes returns only those that changed since.
 */
public class DeviceAttributes {
    public static final String STORED_PREFIX = "deviceAttribute.";

    static List<Attribute> current(Context context) throws PackageManager.NameNotFoundException {
        List<Attribute> attributes = new LinkedList<>();
        attributes.add(new StringAttribute(RegistrationPreferences.DEVICE_ATTRIBUTE_OS_VERSION, Build.VERSION.RELEASE));
        attributes.add(new StringAttribute(RegistrationPreferences.DEVICE_ATTRIBUTE_SDK_VERSION, MceSdk.getSdkVerNumber()));
        attributes.add(new StringAttribute(RegistrationPreferences.DEVICE_ATTRIBUTE_DEVICE_MODEL, Build.MODEL));
        // A failed package lookup throws NameNotFoundException out of both public methods, and
        // nothing is stored then.
        attributes.add(new StringAttribute(RegistrationPreferences.DEVICE_ATTRIBUTE_APPLICATION_VERSION,
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = telephony != null ? telephony.getNetworkOperatorName() : null;
        // Carrier is "" when there is no telephony service or no operator name, so the stored
        // value stays a stable string to compare against.
        attributes.add(new StringAttribute(RegistrationPreferences.DEVICE_ATTRIBUTE_CARRIER, carrier != null ? carrier : ""));
        attributes.add(new StringAttribute(RegistrationPreferences.DEVICE_ATTRIBUTE_LOCALE, Locale.getDefault().toString()));
        return attributes;
    }

    private static void store(Context context, List<Attribute> attributes) {
        for (Attribute attribute : attributes) {
            // String.valueOf turns a null value into "null", the same form getUpdatedAttributes
            // compares with.
            Preferences.setString(context, STORED_PREFIX + attribute.getKey(), String.valueOf(attribute.getValue()));
        }
    }

    /** All device attributes, remembered as sent. */
    public static List<Attribute> initAttributes(Context context) throws PackageManager.NameNotFoundException {
        List<Attribute> attributes = current(context);
        store(context, attributes);
        return attributes;
    }

    /** The device attributes whose value differs from the one last sent, remembered as sent. */
    public static List<Attribute> getUpdatedAttributes(Context context) throws PackageManager.NameNotFoundException {
        List<Attribute> updated = new LinkedList<>();
        for (Attribute attribute : current(context)) {
            String stored = Preferences.getString(context, STORED_PREFIX + attribute.getKey(), null);
            // String.valueOf never returns null, so a key with nothing stored always counts as
            // changed; e.g. a locale going from en_US to fr_FR returns only the locale attribute.
            if (!String.valueOf(attribute.getValue()).equals(stored)) {
                updated.add(attribute);
            }
        }
        // Only changed values are written back, since unchanged ones already match what is stored.
        store(context, updated);
        return updated;
    }
}
