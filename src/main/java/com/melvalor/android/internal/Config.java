/*
 * Holds five JSON configuration layers and resolves a key by searching from the user layer down to
 * the built-in defaults, returning the first value found of the requested type. The constructor
 * fills the defaults, restores the client, sdk and server layers from one stored file, and loads
 * or creates an anonymous id kept in the sdk layer. replaceLayer swaps a whole layer and
 * updateLayer merges into one; both filter the input, stamp __updated with the current time and
 * rewrite the file. The user layer is never written to the file, so it lasts only as long as this
 * object. The typed getters and every writer assert the main thread.
 */
package com.melvalor.android.internal;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.UUID;

import unnamed.ColorUtil;
import unnamed.MelvalorStorage;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtil2;
import unnamed.Logger6;
import unnamed.SafetyUtil;

// Layered configuration; values are looked up from the highest layer down to the defaults.
public class Config {
    /**
     * The index is the priority: a key in a higher layer hides the same key below it, so user
     * overrides server, server overrides sdk, sdk overrides client and client overrides defaults.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfigurationLayer {
        int DEFAULTS = 0;
        int SDKSTATE = 2;
        int SERVER = 3;
        int CLIENT = 1;
        int USERSTATE = 4;
    }

    public static final String TAG = "Config";
    public static final String FILE_NAME = "Melvalor-config";
    public static final String FILE_KEY_SDK = "sdk";
    public static final String FILE_KEY_SERVER = "server";
    public static final String FILE_KEY_CLIENT = "client";
    /**
     * Anonymous id, stable across launches once saved in the sdk layer under __anonId.
     */
    @NonNull
    public final String uniqueId;

    // we always keep 5, where 0 is defaults, 1 is client, 2 is sdk, 3 is server, 4 is user
    public final JsonObject[] configLayers = new JsonObject[ConfigurationLayer.USERSTATE+1];
    public static final String KEY_UPDATED = "__updated";   // marks when this configuration has been last updated

    public Config() {
        // layer 0 is our defaults
        JsonObject defaults = new JsonObject();

        // The defaults layer also carries an update stamp, fixed at 0.
        JsonUtil2.putInObject(defaults, KEY_UPDATED, Long.valueOf(0));

        JsonUtil2.putInObject(defaults, "usePushNotifications", Boolean.FALSE);
        JsonUtil2.putInObject(defaults, "disable", Boolean.FALSE);

        JsonUtil2.putInObject(defaults, "trackForeground", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "trackBackground", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "trackLaunch", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "trackInstallUpgrade", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "trackOrientation", Boolean.FALSE);

        JsonUtil2.putInObject(defaults, "callHandlersSafely", Boolean.FALSE);

        JsonUtil2.putInObject(defaults, "port", Integer.valueOf(443));
        JsonUtil2.putInObject(defaults, "protocol", "https");
        JsonUtil2.putInObject(defaults, "configMaxAge", Integer.valueOf(120));

        JsonUtil2.putInObject(defaults, "testExperienceTimeout", Integer.valueOf(1800));
        JsonUtil2.putInObject(defaults, "delayOnResume", Integer.valueOf(0));
        JsonUtil2.putInObject(defaults, "useCDN", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "timeOnPageTimeout", Integer.valueOf(120));
        JsonUtil2.putInObject(defaults, "maxScreens", Integer.valueOf(50));
        JsonUtil2.putInObject(defaults, "maxEventsInQueue", Integer.valueOf(1000));
        JsonUtil2.putInObject(defaults, "campaignDispatchTimeout", Integer.valueOf(5));
        JsonUtil2.putInObject(defaults, "campaignTTL", Integer.valueOf(300));
        JsonUtil2.putInObject(defaults, "eventThrottleLimit", Integer.valueOf(50));
        JsonUtil2.putInObject(defaults, "eventThrottleInterval", Integer.valueOf(10));
        JsonUtil2.putInObject(defaults, "contextChecksAppState", Boolean.TRUE);
        // In seconds; AppLifecycleManager turns 0.3 into a 300 ms background delay.
        JsonUtil2.putInObject(defaults, "appStateThreshold", Double.valueOf(0.3));
        JsonUtil2.putInObject(defaults, "appStateUseTrim", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "uiAnimAcrossActivities", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "uiUseRawCoords", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "uiUseDisplayFrame", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "uiUseDisplaySize", Boolean.TRUE);
        JsonUtil2.putInObject(defaults, "velMaxSamples", Integer.valueOf(20));
        JsonUtil2.putInObject(defaults, "velLookbackInterval", Double.valueOf(0.1));
        JsonUtil2.putInObject(defaults, "connectTimeout", Double.valueOf(15.0));
        JsonUtil2.putInObject(defaults, "readTimeout", Double.valueOf(30.0));
        JsonUtil2.putInObject(defaults, "designerAlertTime", Double.valueOf(3.0));


        // the rest of the layers we leave as empty objects
        configLayers[0] = defaults;
        configLayers[1] = new JsonObject();
        configLayers[2] = new JsonObject();
        configLayers[3] = new JsonObject();
        configLayers[4] = new JsonObject();

        // A missing file leaves every layer but the defaults empty; an empty or unparsable one is
        // logged and likewise ignored.
        String persisted = MelvalorStorage.readFile(FILE_NAME);
        JsonObject obj = null;
        if (persisted != null) {
            if (!ColorUtil.isNotEmpty(persisted)) {
                Logger6.log(2000, "JSONUtil", null, "JSONObject: string null/empty");
            } else {
                try {
                    obj = new JsonObject(persisted);
                } catch (Exception e) {
                    Logger6.log(2000, "JSONUtil", e, "JSONObject: Couldn't deserialize : ", persisted);
                }
            }
        }
        // Each stored layer replaces its empty object only when its key holds a JSON object, so a
        // file lacking one key still restores the others.
        if (obj != null) {
            JsonObject clientLayer = JsonUtil2.getObject(obj, FILE_KEY_CLIENT);
            if (clientLayer != null) {
                configLayers[ConfigurationLayer.CLIENT] = clientLayer;
            }
            JsonObject sdkLayer = JsonUtil2.getObject(obj, FILE_KEY_SDK);
            if (sdkLayer != null) {
                configLayers[ConfigurationLayer.SDKSTATE] = sdkLayer;
            }
            JsonObject serverLayer = JsonUtil2.getObject(obj, FILE_KEY_SERVER);
            if (serverLayer != null) {
                configLayers[ConfigurationLayer.SERVER] = serverLayer;
            }
        }

        // try loading the anonymous id from the sdk layer of config
        String idFromConfig = (String) getValueFromLayer(String.class, "__anonId", ConfigurationLayer.SDKSTATE, false);
        // Read with the main-thread check off, unlike the typed getters.
        if (idFromConfig != null) {
            uniqueId = idFromConfig;
        } else {
            // none stored yet: generate a new one and persist it
            String generatedId = UUID.randomUUID().toString();
            uniqueId = generatedId;
            JsonUtil2.putInObject(configLayers[ConfigurationLayer.SDKSTATE], "__anonId", generatedId);
            Logger6.log(3000, TAG, null, "Generated anon id: ", uniqueId);
            // saveConfig asserts the main thread, so the new id is saved through runOnMainSafe
            // rather than written here; until that runs it exists only in memory.
            SafetyUtil.runOnMainSafe(new SafetyUtil.SafeRunnable() {
                @Override
                public void doRun() {
                    saveConfig();
                }
            });
        }
    }

    // This can return null.
    @Nullable
    @MainThread
    public Double getDouble(@NonNull String key) {
        // Asks every layer for a Number and converts it; null when none holds one.
        Number result = (Number) getValue(Number.class, key, true);
        return result == null ? null : result.doubleValue();
    }

    @Nullable
    public final JsonObject filterLayer(@NonNull JsonObject json, @ConfigurationLayer int layer) {
        // Perform minimal validation of json:
        //  - make a shallow copy of json
        //  - remove any keys that are empty or have null values
        //  - ensure values are of limited type
        JsonObject copy;
        // A null input or a failed copy yields null, which replaceLayer and updateLayer treat as
        // nothing to apply.
        if (json != null) {
            JsonArray names = json.names();
            // When names() returns null the input object itself is returned instead of a copy.
            if (names == null) {
                copy = json;
            } else {
                try {
                    int length = names.length();
                    String[] keys = new String[length];
                    for (int index = 0; index < length; index++) {
                        keys[index] = names.getString(index);
                    }
                    // The copy gets exactly the listed keys; the loop below removes only from the
                    // copy, so iterating json.keys() is not disturbed.
                    copy = new JsonObject(json, keys);
                } catch (Exception e) {
                    Logger6.log(2000, "JSONUtil", e, "JSONObject: Error making shallow copy of ", json.toString());
                    copy = null;
                }
            }
        } else {
            copy = null;
        }
        if (copy == null) {
            return null;
        }
        for (Iterator<String> i = json.keys(); i.hasNext(); ) {
            String key = i.next();
            Object val = JsonUtil2.getValue(copy, key);
            // Exact class checks: a value must be one of these seven types, so a Float or
            // JsonObject.NULL is dropped and logged, as is any entry with an empty key.
            boolean keepKey = ColorUtil.isNotEmpty(key) && val != null && (
                val != JsonObject.NULL &&
                (
                    val.getClass().equals(String.class)
                    || val.getClass().equals(Long.class)
                    || val.getClass().equals(Double.class)
                    || val.getClass().equals(Integer.class)
                    || val.getClass().equals(Boolean.class)
                    || val.getClass().equals(JsonObject.class)
                    || val.getClass().equals(JsonArray.class)
                )
            );
            if (!keepKey) {
                Logger6.log(2000, TAG, null, "Filter rejecting entry: layer ", Integer.toString(layer), " key ", key, " value ", val == null ? null : val.toString());
                copy.remove(key);
            }
        }

        return copy;
    }

    public boolean isLayerEmpty(@ConfigurationLayer int layer) {
        // An out-of-range layer counts as empty; a layer holding only __updated does not.
        return layer < 0 || layer >= configLayers.length || configLayers[layer].length() == 0;

    }


    // This can return null.
    @MainThread
    @Nullable
    public Integer getInt(@NonNull String key) {
        // intValue truncates, so a stored 0.3 reads as 0.
        Number result = (Number) getValue(Number.class, key, true);
        return result == null ? null : result.intValue();
    }

    @MainThread
    public Long getLayerUpdatedTime(@ConfigurationLayer int layer) {
        SafetyUtil.assertMainThread();
        // Null for an out-of-range layer or when no __updated value is found.
        if (layer < 0 || layer >= configLayers.length) {
            return null;
        }
        Long updated = JsonUtil2.optValueOfType(Long.class, KEY_UPDATED, configLayers[layer]);
        return updated == null ? null : updated.longValue();
    }

    // This can return null.
    @MainThread
    @Nullable
    public Long getLong(@NonNull String key) {
        // longValue truncates the same way: 15.0 gives 15.
        Number result = (Number) getValue(Number.class, key, true);
        return result == null ? null : result.longValue();
    }

    // This can return null.
    @Nullable
    public Object getValue(Class c, String key, boolean mainThreadTrue) {

        if (mainThreadTrue) {
            SafetyUtil.assertMainThread();
        }

        if (!ColorUtil.isNotEmpty(key)) {
            return null;
        }

        // Top-down search: with trackLaunch false in the server layer and true in the defaults,
        // false is returned.
        for (int layer = configLayers.length-1; layer >= 0; layer--) {
            Object result = getValueFromLayer(c, key, layer, mainThreadTrue);
            if (result != null) {
                return result;
            }
        }

        return null;

    }

    // This can return null.
    @Nullable
    public Object getValueFromLayer(Class c, String key, @ConfigurationLayer int layer, boolean mainThreadTrue) {
        if (mainThreadTrue) {
            SafetyUtil.assertMainThread();
        }

        if (!ColorUtil.isNotEmpty(key)) {
            return null;
        }

        if (layer < 0 || layer >= configLayers.length) {
            return null;
        }

        return JsonUtil2.optValueOfType(c, key, configLayers[layer]);
    }

    @SuppressLint("SwitchIntDef")
    @MainThread
    public void replaceLayer(@NonNull JsonObject json, @ConfigurationLayer int layer) {
        SafetyUtil.assertMainThread();

        // Only client, server and user layers may be swapped wholesale; defaults and sdk are
        // refused, the sdk layer being changed through updateLayer.
        if (layer != ConfigurationLayer.CLIENT && layer != ConfigurationLayer.SERVER && layer != ConfigurationLayer.USERSTATE) {
            Logger6.log(2000, TAG, null, "Ignoring attempt to replace layer ", Integer.toString(layer));
            return;
        }

        JsonObject filtered = filterLayer(json, layer);
        if (filtered != null) {
            // The stamp goes on the filtered copy, so any __updated value the caller sent is
            // overwritten.
            JsonUtil2.putInObject(filtered, KEY_UPDATED, Long.valueOf(System.currentTimeMillis()));
            // The old layer object is dropped, so keys absent from json are gone from this layer
            // afterwards.
            configLayers[layer] = filtered;
            saveConfig();
        }
    }

    // writes the client, sdk and server layers to storage
    @MainThread
    public final void saveConfig() {
        SafetyUtil.assertMainThread();

        // now write out to disk
        JsonObject finalPersistentjson = new JsonObject();
        JsonUtil2.putInObject(finalPersistentjson, FILE_KEY_CLIENT, configLayers[ConfigurationLayer.CLIENT]);
        JsonUtil2.putInObject(finalPersistentjson, FILE_KEY_SDK, configLayers[ConfigurationLayer.SDKSTATE]);
        JsonUtil2.putInObject(finalPersistentjson, FILE_KEY_SERVER, configLayers[ConfigurationLayer.SERVER]);
        // The whole file is rewritten on each save, including the anonymous id held in the sdk
        // layer.
        String persistedjson = finalPersistentjson.toString();
        Logger6.log(4000, TAG, null, "Saving: ", persistedjson);
        MelvalorStorage.writeFile(FILE_NAME, persistedjson);
    }

    @SuppressLint("SwitchIntDef")
    @MainThread
    public void updateLayer(@NonNull JsonObject json, @ConfigurationLayer int layer) {
        SafetyUtil.assertMainThread();

        // Merging is allowed for sdk, server and user layers; defaults and client are refused, the
        // client layer being replaced through replaceLayer.
        if (layer != ConfigurationLayer.SDKSTATE && layer != ConfigurationLayer.SERVER && layer != ConfigurationLayer.USERSTATE) {
            Logger6.log(2000, TAG, null, "Ignoring attempt to set layer ", Integer.toString(layer));
            return;
        }

        JsonObject filtered = filterLayer(json, layer);
        if (filtered != null) {
            JsonUtil2.putInObject(filtered, KEY_UPDATED, Long.valueOf(System.currentTimeMillis()));
            // Unlike replaceLayer, the existing layer object is kept and the filtered entries,
            // stamp included, are added into it.
            JsonUtil2.putAll(configLayers[layer], filtered);
            saveConfig();

        }

    }

    // Support for flushing config
    @MainThread
    public void invalidateServerLayer() {
        SafetyUtil.assertMainThread();
        // The stamp is reset to 0 only when one is found, so a server layer without __updated does
        // not gain one.
        if (getLayerUpdatedTime(ConfigurationLayer.SERVER) != null) {
            JsonUtil2.putInObject(configLayers[ConfigurationLayer.SERVER], KEY_UPDATED, Long.valueOf(0));
        }
        if (configLayers[ConfigurationLayer.SERVER] != null) {
            // clear the stored last-modified value of the server layer
            JsonUtil2.putInObject(configLayers[ConfigurationLayer.SERVER], "__lastModified", null);
        }
    }

}
