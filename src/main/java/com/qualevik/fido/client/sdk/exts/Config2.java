package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

/**
 * SDK configuration: the string properties the app passed at initialisation (the options bundle
 * kept in SdkContext), overlaid by any extra bundle given to init.
 */
public final class Config2 implements ExtensionConfig {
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

    /** A view that always reads the current configuration, also after a later init. */
    public static ExtensionConfig getConfig() {
        return (key, defaultValue) -> getInstance().getProperty(key, defaultValue);
    }

    /**
     * Rebuilds the configuration with the extensions of a UAF message header as properties (id to
     * data), over the SDK options. Null means no extensions.
     */
    public static void applyExtensions(Extension[] exts) {
        Bundle extra = new Bundle();
        if (exts != null) {
            for (Extension ext : exts) {
                if (ext != null && ext.id != null) extra.putString(ext.id, ext.data);
            }
        }
        init(extra);
    }

    /** The property's value as text, or the default when it is not set. */
    public String getProperty(String key, String defaultValue) {
        Object value = properties.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    /**
     * What the authenticator with this AAID is told of the server's reply to its capture: the
     * reply's header extensions, id to data (e.g. the retries left).
     */
    public Bundle getResponseBundle(String uafMessage, String aaid) {
        Bundle bundle = UafMessageUtils.getHeaderExtensions(uafMessage);
        Logger2.debug("Server response extensions for AAID " + aaid + ": " + bundle.keySet());
        return bundle;
    }
}
