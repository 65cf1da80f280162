package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;

/**
 * SDK configuration: the string properties the app passed at initialisation (the options bundle
 * kept in SdkContext), overlaid by any extra bundle given to init.
 */
public final class Config2 {
    private static volatile Config2 instance = new Config2(new Bundle());
    private final Bundle properties;

    private Config2(Bundle properties) {
        this.properties = properties;
    }

    /** Rebuilds the configuration from the current SDK options plus the given extra properties. */
    public static synchronized void init(Bundle extra) {
        Bundle merged = new Bundle();
        Bundle options = SdkContext.instance().getOptions();
        if (options != null) merged.putAll(options);
        if (extra != null) merged.putAll(extra);
        instance = new Config2(merged);
    }

    public static Config2 getInstance() {
        return instance;
    }

    /** The property's value as text, or the default when it is not set. */
    public String getProperty(String key, String defaultValue) {
        Object value = properties.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
