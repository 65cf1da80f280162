/*
 * Static helpers around JsonArray and JsonObject that turn the types' throwing accessors into
 * null-returning ones. They also log insert and parse failures through Logger6 and compare JSON
 * trees by content. Whatever exception an accessor throws comes back as null, so a stored null and
 * a failed read look the same. arraysEqual and objectsEqual call each other through getItem and
 * getValue. Nested objects and arrays are compared by content, and every other value by equals.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class JsonUtil2 {

    /**
     * Log tag used by every Logger6 call in these helpers.
     */
    public static final String TAG = "JSONUtil";

    // jsonarrays

    @Nullable
    public static Object getItem (@NonNull JsonArray array, int index) {
        // Any exception from array.get yields null.
        try {
            return array.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static JsonObject getJsonObjectAt (@NonNull JsonArray array, int index) {
        // Any exception from e(index) yields null.
        try {
            return array.e(index);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putInArray (@NonNull JsonArray array, @NonNull Object item, boolean logErrors) {
        try {
            // Failures are dropped silently unless logErrors is true.
            array.n(item);
        } catch (Exception e) {
            if (logErrors) {
                Logger6.log(2000, TAG, e, "JSONArray: Error putting ", item.toString());
            }
        }
    }

    // jsonobjects

    @Nullable
    public static Object getValue (@NonNull JsonObject object, @NonNull String key) {
        try {
            // Used by both comparison methods and by putAll. Any exception from a(key) reads as
            // null.
            return object.a(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Boolean getBoolean (@NonNull JsonObject object, @NonNull String key) {
        try {
            return object.d(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Double getDouble (@NonNull JsonObject object, @NonNull String key) {
        try {
            return object.e(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Integer getInteger (@NonNull JsonObject object, @NonNull String key) {
        try {
            return object.f(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static JsonArray getArray (@NonNull JsonObject object, @NonNull String key) {
        try {
            return object.g(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static JsonObject getObject (@NonNull JsonObject object, @NonNull String key) {
        try {
            return object.h(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static String getString (@NonNull JsonObject object, @NonNull String key) {
        try {
            return object.j(key);
        } catch (Exception e) {
            return null;
        }
    }

    // parse

    @Nullable
    public static JsonArray parseArray (@NonNull String string) {
        // Null or empty strings are logged and return null before the constructor runs.
        if (!ColorUtil.isNotEmpty(string)) {
            Logger6.log(2000, TAG, null, "JSONArray: string null/empty");
            return null;
        }
        try {
            // A string that cannot be deserialized is logged with its full text, and the method
            // returns null.
            return new JsonArray(string);
        } catch (Exception e) {
            Logger6.log(2000, TAG, e, "JSONArray: Couldn't deserialize : ", string);
            return null;
        }
    }

    // comparar

    public static boolean arraysEqual (@Nullable JsonArray array1, @Nullable JsonArray array2) {
        // The same reference, including two nulls, counts as equal.
        if(array1 == array2) {
            return true;
        }
        if(array1 == null || array2 == null) {
            return false;
        }
        // equals is only a shortcut. When it reports false, the contents are still compared below.
        if(array1.equals(array2)) {
            return true;
        }

        // Arrays of different length (h()) are unequal, which ends the comparison early. Arrays of
        // equal length are then walked index by index.
        if(array1.h() != array2.h()) {
            return false;
        }
        for(int i=0;i<array1.h();i++) {
            Object item1 = JsonUtil2.getItem(array1, i);
            Object item2 = JsonUtil2.getItem(array2, i);
            // Identical element references, including two nulls, are skipped. A null on only one
            // side fails the comparison.
            if(item1 != item2) {
                if((item1 == null) || (item2 == null)) {
                    return false;
                }
                if((item1 instanceof JsonObject) && (item2 instanceof JsonObject)) {
                    if(!objectsEqual((JsonObject) item1, (JsonObject) item2)) {
                        return false;
                    }
                } else if((item1 instanceof JsonArray) && (item2 instanceof JsonArray)) {
                    if(!arraysEqual((JsonArray) item1, (JsonArray) item2)) {
                        return false;
                    }
                } else {
                    // Mixed kinds, such as a JsonObject against a String, fall through to equals.
                    if(!item1.equals(item2)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean objectsEqual (@Nullable JsonObject object1, @Nullable JsonObject object2) {
        // The same reference, including two nulls, counts as equal.
        if(object1 == object2) {
            return true;
        }
        if(object1 == null || object2 == null) {
            return false;
        }
        if(object1.equals(object2)) {
            return true;
        }

        // Keys are walked only from object1. A key missing from object2 reads as null there and fails
        // the comparison, unless object1 also reads null for it.
        if(object1.o() != object2.o()) {
            return false;
        }

        // Iteramos los keys con el iterador String
        Iterator<String> keys1 = object1.n();
        // Each key's pair of values goes through the same rules that arraysEqual applies to
        // elements.
        while(keys1.hasNext()) {
            String key = keys1.next();
            Object value1 = JsonUtil2.getValue(object1, key);
            Object value2 = JsonUtil2.getValue(object2, key);
            if(value1 != value2) {
                if((value1 == null) || (value2 == null)) {
                    return false;
                }
                if((value1 instanceof JsonObject) && (value2 instanceof JsonObject)) {
                    if(!objectsEqual((JsonObject) value1, (JsonObject) value2)) {
                        return false;
                    }
                } else if((value1 instanceof JsonArray) && (value2 instanceof JsonArray)) {
                    if(!arraysEqual((JsonArray) value1, (JsonArray) value2)) {
                        return false;
                    }
                } else {
                    if(!value1.equals(value2)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Nullable
    public static <T> T optValueOfType (@NonNull Class<T> clazz, @NonNull String key, @NonNull JsonObject object) {
        // Returns the value only when its runtime class is clazz or a subtype of it. Example:
        // asking for Number when an Integer is stored returns that Integer, while asking for
        // String returns null. An empty key also returns null.
        Object result = null;
        if (ColorUtil.isNotEmpty(key)
                && (object != null)
                && (clazz != null)) {
            Object value = getValue(object, key);
            if ((value != null)
                    && ((value.getClass().equals(clazz)) || (clazz.isAssignableFrom(value.getClass())))) {
                result = value;
            }
        }
        return (T) result;
    }

// json object put things

    public static void putInObject (@NonNull JsonObject object, @NonNull String key, @Nullable Object item) {
        // Null or empty keys are refused and logged. A null item is passed on to D unchanged.
        if (!ColorUtil.isNotEmpty(key)) {
            Logger6.log(2000, TAG, null, "JSONObject: Not allowing inserting null/empty key for value [", item == null ? null : item.toString(), "]");
            return;
        }
        try {
            // Exceptions from D are logged, not rethrown, so callers cannot detect a failed put.
            object.D(key, item);
        } catch (Exception e) {
            Logger6.log(2000, TAG, e, "JSONObject: Error inserting [", key, "] into value [", item != null ? item.toString() : null, "]");
        }
    }

    public static void putAll (@NonNull JsonObject toObject, @NonNull JsonObject fields) {
        // When an argument is null, the method only logs which one it was and copies nothing.
        if ((toObject == null) || (fields == null)) {
            Logger6.log(2000, TAG, null,
                    "JSONObject: Put all: ",
                    toObject == null ? "toObject null " : "",
                    fields == null ? "fields null" : "");
        } else {
            // Iterar las keys con el Iterator de la clase String
            Iterator<String> keys = fields.n();
            while(keys.hasNext()) {
                String key = keys.next();
                // Each key goes through putInObject, so a failed put is logged and the loop
                // carries on.
                putInObject(toObject, key, getValue(fields, key));
            }
        }
    }
}
