package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.model.Extension;

import java.util.HashMap;
import java.util.Map;

/** The extensions of the UAF message being processed, by id, set process-wide per message. */
public final class Extensions {

    private static volatile Extensions instance = new Extensions(null);

    private final Map<String, String> values = new HashMap<>();

    private Extensions(Extension[] exts) {
        if (exts != null) {
            for (Extension ext : exts) {
                if (ext != null && ext.id != null) {
                    values.put(ext.id, ext.data);
                }
            }
        }
    }

    /** Replaces the current extensions; null means none. */
    public static void setExtensions(Extension[] exts) {
        instance = new Extensions(exts);
    }

    public static Extensions getInstance() {
        return instance;
    }

    /** The extension's data, or the default when the message has no such extension. */
    public String getString(String id, String defaultValue) {
        String value = values.get(id);
        return value == null ? defaultValue : value;
    }

    public String getValue(String id, String defaultValue) {
        return getString(id, defaultValue);
    }
}
