package unnamed;

import java.util.Map;

/**
 * The app-wide in-memory store of workflow and user values ("context"), one JsonObject addressed by
 * dotted paths (see JsonUtils). Values of a functionality (an "RF-xx-yy" code or a service name)
 * live under wf.<functionality>: a key written "wf.name" is scoped to the functionality it is built
 * for, any other key ("us.customer...", "WF.flag") stands as written. Key mappings copy values of a
 * reply (path in the reply -> key) into the store.
 */
public final class ConfigManager3 {

    public static final String WORKFLOW_SCOPE = "wf";

    private static ConfigManager3 instance;

    public JsonObject context = new JsonObject();

    public static synchronized ConfigManager3 getInstance() {
        if (instance == null) {
            instance = new ConfigManager3();
        }
        return instance;
    }

    public static ConfigManager3 getConfig() {
        return getInstance();
    }

    /** The value at path in a reply (or any JSON). */
    public static Object readPath(String path, Object json) {
        return JsonUtils.readAtPath(path, json);
    }

    /** Stores value under an already built key of the shared store. */
    public static void cacheConfig(Object value, String key) {
        JsonUtils.writeAtPath(value, key, getInstance().context);
    }

    /** Stores value under an already built key of the given store. */
    public static void cacheConfig(Object value, String key, JsonObject context) {
        JsonUtils.writeAtPath(value, key, context);
    }

    public String buildKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public String resolveKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getScopedKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getConfigKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getStringOrDefault(String key, String functionality) {
        return scope(key, functionality);
    }

    public String buildConfigKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public String scopedKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public String buildPath(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getPath(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getReceiptField(String key, String functionality) {
        return scope(key, functionality);
    }

    public String buildQuery(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getString(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getConfigValue(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getEntry(String key, String functionality) {
        return scope(key, functionality);
    }

    public String lookup(String key, String functionality) {
        return scope(key, functionality);
    }

    public String resolvePath(String key, String functionality) {
        return scope(key, functionality);
    }

    public String findEntry(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getField(String key, String functionality) {
        return scope(key, functionality);
    }

    public String createEntry(String key, String functionality) {
        return scope(key, functionality);
    }

    public String getParameter(String key, String functionality) {
        return scope(key, functionality);
    }

    /** Stores value under the key of name for functionality (see scope). */
    public void setConfigValue(String key, Object value, String functionality) {
        JsonUtils.writeAtPath(value, scope(key, functionality), context);
    }

    public Object loadValue(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object readResponse(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object resolve(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object resolveValue(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    /** The value stored under an already built key, or null. */
    public Object getValue(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    /** The key of name for functionality (see scope). */
    public String getValue(String key, String functionality) {
        return scope(key, functionality);
    }

    public Object fetch(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object readValue(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public String getKey(String key, String functionality) {
        return scope(key, functionality);
    }

    public Object get(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object readConfig(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object loadJson(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    public Object parseJsonArray(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    /** The value stored under an already built key, or null. */
    public Object find(String key) {
        return JsonUtils.readAtPath(key, context);
    }

    /** Opens the (empty) values of a functionality unless it has some already. */
    public void register(String functionality) {
        functionalityData(functionality);
    }

    /** The values of one functionality (created empty when there are none yet). */
    public JsonObject getData(String functionality) {
        return functionalityData(functionality);
    }

    /** The values of one functionality (created empty when there are none yet). */
    public JsonObject getFlow(String functionality) {
        return functionalityData(functionality);
    }

    /** The values of one functionality (created empty when there are none yet). */
    public JsonObject getFunctionalityConfig(String functionality) {
        return functionalityData(functionality);
    }

    /** The values of one functionality (created empty when there are none yet). */
    public JsonObject getFunctionalityData(String functionality) {
        return functionalityData(functionality);
    }

    /** The values of one functionality (created empty when there are none yet). */
    public JsonObject getOperationNode(String functionality) {
        return functionalityData(functionality);
    }

    /** The values of one functionality (created empty when there are none yet). */
    public JsonObject getReceipt(String functionality) {
        return functionalityData(functionality);
    }

    public void trackEvent(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void trackEvent(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void track(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void track(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void storeMapped(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void storeMapped(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void saveMapped(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void saveMapped(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void saveMappedKeys(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void saveMappedKeys(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void saveMappedValues(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void saveMappedValues(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void saveResponse(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void saveResponse(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void storeResponse(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void storeResponse(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void handleResponse(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void handleResponse(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void mapKeys(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void mapKeys(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void applyMapping(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void applyMapping(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void dispatch(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void dispatch(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void save(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void save(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    public void trackReceipt(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    /** Keys written without a functionality (us.*) stand as written. */
    public void storeData(TrackingEvent event, JsonObject response) {
        applyKeys(event.keysMapping, response, null);
    }

    public void applyKeysMapping(Map<String, String> keysMapping, JsonObject response, String functionality) {
        applyKeys(keysMapping, response, functionality);
    }

    public void applyKeysMapping(TrackingEvent event, JsonObject response, String functionality) {
        applyKeys(event.keysMapping, response, functionality);
    }

    /**
     * Builds a request body from the store: each (stored key -> request path) pair copies a present
     * value. A "[]" in both sides pairs a stored list with a request list element by element, e.g.
     * "wf.sel[].item.amount" -> "set.targets[].target.amount".
     */
    public JsonObject requestWithMapping(KeysMapping mapping, String functionality) {
        JsonObject request = new JsonObject();
        for (Map.Entry<String, String> entry : mapping.keysMapping.entrySet()) {
            String source = entry.getKey();
            String target = entry.getValue();
            int sourceList = source.indexOf("[]");
            int targetList = target.indexOf("[]");
            if (sourceList < 0 || targetList < 0) {
                Object value = JsonUtils.readAtPath(scope(source, functionality), context);
                if (value != null) {
                    JsonUtils.writeAtPath(value, target, request);
                }
                continue;
            }
            Object list = JsonUtils.readAtPath(scope(source.substring(0, sourceList), functionality), context);
            if (!(list instanceof JsonArray)) {
                continue;
            }
            JsonArray items = (JsonArray) list;
            String targetListPath = target.substring(0, targetList);
            Object existing = JsonUtils.readAtPath(targetListPath, request);
            JsonArray targets = existing instanceof JsonArray ? (JsonArray) existing : new JsonArray();
            JsonUtils.writeAtPath(targets, targetListPath, request);
            String sourceRest = source.substring(sourceList + 2);
            String targetRest = target.substring(targetList + 2);
            for (int i = 0; i < items.length(); i++) {
                while (targets.length() <= i) {
                    targets.put(new JsonObject());
                }
                Object value = JsonUtils.readAtPath(sourceRest.startsWith(".") ? sourceRest.substring(1) : sourceRest, items.opt(i));
                Object element = targets.opt(i);
                if (value != null && element instanceof JsonObject) {
                    JsonUtils.writeAtPath(value, targetRest.startsWith(".") ? targetRest.substring(1) : targetRest, (JsonObject) element);
                }
            }
        }
        return request;
    }

    /** Drops the stored business partners of every functionality. */
    public void clearBusinessPartners() {
        JsonObject workflow = context.optJsonObject(WORKFLOW_SCOPE);
        if (workflow == null) {
            return;
        }
        for (Object data : workflow.map.values()) {
            if (data instanceof JsonObject) {
                ((JsonObject) data).remove("businessPartners");
            }
        }
    }

    /** Empties the store (a new session starts with no values). */
    public void clear() {
        context = new JsonObject();
    }

    private JsonObject functionalityData(String functionality) {
        String key = WORKFLOW_SCOPE + "." + functionality;
        Object data = JsonUtils.readAtPath(key, context);
        if (!(data instanceof JsonObject)) {
            data = new JsonObject();
            JsonUtils.writeAtPath(data, key, context);
        }
        return (JsonObject) data;
    }

    /** "wf.name" for functionality f becomes "wf.f.name"; other keys stay as they are. */
    private static String scope(String key, String functionality) {
        if (key == null || functionality == null || !key.startsWith(WORKFLOW_SCOPE + ".")) {
            return key;
        }
        return WORKFLOW_SCOPE + "." + functionality + key.substring(WORKFLOW_SCOPE.length());
    }

    /** For each (path in response -> key) pair, copies a present value into the store. */
    private void applyKeys(Map<String, String> keysMapping, JsonObject response, String functionality) {
        if (keysMapping == null || response == null) {
            return;
        }
        for (Map.Entry<String, String> entry : keysMapping.entrySet()) {
            Object value = JsonUtils.readAtPath(entry.getKey(), response);
            if (value != null) {
                JsonUtils.writeAtPath(value, scope(entry.getValue(), functionality), context);
            }
        }
    }
}
