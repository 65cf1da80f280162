/*
 * Process-wide map of string pairs reached through INSTANCE or getInstance; put overwrites an
 * existing key, and entries returns the live entry-set view, so later put or clear calls show
 * through it.
 */
package com.qualevik.fido.client.sdk.uaf.asm;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Singleton store of string key/value pairs.
 */
public class AsmExtraStore {

    public static final AsmExtraStore INSTANCE = new AsmExtraStore();

    public static AsmExtraStore getInstance() {
        return INSTANCE;
    }

    public Map<String, String> values = new HashMap<>();

    public void clear() {
        values.clear();
    }

    public Set<Map.Entry<String, String>> entries() {
        return values.entrySet();
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
