/*
 * Stand-in for the Qualtrics Digital SDK's property store (com.qualtrics:digital is not served): string
 * properties kept per process, one shared instance.
 */
package com.qualtrics.digital;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private static Properties instance;

    private final Map<String, String> strings = new HashMap<>();

    public static synchronized Properties instance(Context context) {
        if (instance == null) {
            instance = new Properties();
        }
        return instance;
    }

    public void setString(String key, String value) {
        strings.put(key, value);
    }

    /** The value set under this key, or null; read by targeting. */
    String get(String key) {
        return strings.get(key);
    }
}
