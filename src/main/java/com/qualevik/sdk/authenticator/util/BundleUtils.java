/*
 * Helpers in which every getter first returns the default for a null bundle, then tries the
 * value's own type, and then tries its text form.
 */
package com.qualevik.sdk.authenticator.util;

import android.os.Bundle;

/**
 * Lenient reads of option bundles: policy and app options may hold a value as a string ("5",
 * "true") or as its own type; a missing or unreadable value gives the default.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        // Any non-null value is returned as its toString, so an Integer 5 gives "5".
        return value != null ? value.toString() : defaultValue;
    }

    public static int getInt(Bundle bundle, String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        // Numbers are narrowed with intValue, so a Double 5.9 gives 5.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                // The text is trimmed first, so " 7 " gives 7, while "7.5" or "abc" raise
                // NumberFormatException and fall through to the default.
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null) {
            String text = value.toString().trim();
            // Only the words true and false are accepted, in any case. "1" or "yes" give the
            // default, not false.
            if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                return Boolean.parseBoolean(text);
            }
        }
        return defaultValue;
    }
}
