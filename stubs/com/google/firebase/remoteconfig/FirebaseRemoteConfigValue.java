/*
 * Stand-in for Firebase Remote Config's value type (com.google.firebase:firebase-config is not served):
 * a string with the library's conversions; a missing key reads as "", false and 0.
 */
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value == null ? "" : value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        if (TRUE.matcher(value).matches()) return true;
        if (FALSE.matcher(value).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public long asLong() {
        if (source == VALUE_SOURCE_STATIC) return 0L;
        return Long.parseLong(value.trim());
    }
}
