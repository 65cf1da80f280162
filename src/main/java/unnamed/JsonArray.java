/*
 * Keeps JSON values in an ArrayList and gives access to them by index. Typed getters go through
 * get, which throws on an out-of-range index or a Java null slot, and then convert with
 * JsonObject's shared helpers. The opt getters go through opt, which returns null when the index
 * is out of range, and use a fallback instead of throwing. Parsing, text output and similarity use
 * JsonObject's parser and writer, so both classes share one format. Several members are aliases
 * for callers that use other names.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The app's JSON array (org.json style): an ordered list of JSON values (String, Boolean, Number,
 * JsonObject, JsonArray or JsonObject.NULL). Getters throw JsonException, opt* getters fall back.
 */
public class JsonArray implements Iterable<Object> {

    /**
     * May hold Java nulls, from padding in put(int, Object) or from put(Object) with null. get
     * rejects such a slot, while opt returns it.
     */
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList<>();
    }

    public JsonArray(@Nullable Collection<?> copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object value : copyFrom) {
                // Each element goes through JsonObject.wrap: a null becomes NULL, and nested
                // collections, arrays and maps become JsonArray or JsonObject.
                put(JsonObject.wrap(value));
            }
        }
    }

    public JsonArray(String json) throws JsonException {
        this();
        if (json == null) {
            throw new JsonException("JsonArray text is null");
        }
        // Parses the whole text. Text after the closing bracket throws, and so does a top-level
        // value that is not an array.
        Object value = new JsonObject.JsonParser(json).readValueToEnd();
        if (!(value instanceof JsonArray)) {
            throw new JsonException("Value " + json + " cannot be converted to JsonArray");
        }
        // Takes over the parsed array's elements; the temporary array is then discarded.
        values.addAll(((JsonArray) value).values);
    }

    public int length() {
        return values.size();
    }

    public JsonArray put(boolean value) {
        values.add(value);
        return this;
    }

    public JsonArray put(double value) throws JsonException {
        // NaN or infinity throws before anything is added.
        values.add(JsonObject.checkDouble(value));
        return this;
    }

    public JsonArray put(int value) {
        values.add(value);
        return this;
    }

    public JsonArray put(long value) {
        values.add(value);
        return this;
    }

    /**
     * Stores the value exactly as given, with no wrapping and no check, so a Java null or a NaN
     * Double can enter this way.
     */
    public JsonArray put(Object value) {
        values.add(value);
        return this;
    }

    /** Sets the value at index, padding with nulls if the array is shorter. */
    /** Appends value to the end of this array, like put(Object). */
    public JsonArray add(Object value) {
        return put(value);
    }

    public JsonArray put(int index, Object value) throws JsonException {
        if (index < 0) {
            throw new JsonException("JsonArray[" + index + "] not found.");
        }
        // Example: on an empty array, put(2, "x") adds nulls at 0 and 1 and then sets index 2,
        // giving [null,null,"x"] when written.
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    public boolean isNull(int index) {
        Object value = opt(index);
        // True for an index out of range, for a padding null and for NULL.
        return value == null || value == JsonObject.NULL;
    }

    public Object get(int index) throws JsonException {
        Object value;
        try {
            value = values.get(index);
        } catch (IndexOutOfBoundsException e) {
            // The list's exception is turned into a JsonException, so callers catch a single type.
            throw new JsonException("Index " + index + " out of range [0.." + values.size() + ")", e);
        }
        // A padding null counts as missing; NULL is returned like any other value.
        if (value == null) {
            throw new JsonException("Value at " + index + " is null.");
        }
        return value;
    }

    @Nullable
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    public boolean getBoolean(int index) throws JsonException {
        Object object = get(index);
        // Accepts a Boolean, or the strings "true" and "false" in any case. Anything else, NULL
        // included, is a mismatch.
        Boolean result = JsonObject.toBoolean(object);
        if (result == null) {
            throw JsonObject.typeMismatch(index, object, "boolean");
        }
        return result;
    }

    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    public boolean optBoolean(int index, boolean fallback) {
        Boolean result = JsonObject.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    public double getDouble(int index) throws JsonException {
        Object object = get(index);
        Double result = JsonObject.toDouble(object);
        if (result == null) {
            throw JsonObject.typeMismatch(index, object, "double");
        }
        return result;
    }

    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    public double optDouble(int index, double fallback) {
        Double result = JsonObject.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    public int getInt(int index) throws JsonException {
        Object object = get(index);
        Double result = JsonObject.toDouble(object);
        if (result == null) {
            throw JsonObject.typeMismatch(index, object, "int");
        }
        return object instanceof Number ? ((Number) object).intValue() : result.intValue();
    }

    public int optInt(int index) {
        return optInt(index, 0);
    }

    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Double result = JsonObject.toDouble(object);
        if (result == null) {
            return fallback;
        }
        return object instanceof Number ? ((Number) object).intValue() : result.intValue();
    }

    public long getLong(int index) throws JsonException {
        Object object = get(index);
        // toLong tries Long first and then double, so "12.9" gives 12.
        Long result = JsonObject.toLong(object);
        if (result == null) {
            throw JsonObject.typeMismatch(index, object, "long");
        }
        return result;
    }

    public long optLong(int index) {
        return optLong(index, 0L);
    }

    public long optLong(int index, long fallback) {
        Long result = JsonObject.toLong(opt(index));
        return result != null ? result : fallback;
    }

    public String getString(int index) throws JsonException {
        Object object = get(index);
        // NULL is rejected rather than returned as the text "null". A number is turned into text
        // by valueToText, so Double 5.0 gives "5".
        if (object == JsonObject.NULL) {
            throw JsonObject.typeMismatch(index, object, "String");
        }
        return object instanceof String ? (String) object : JsonObject.valueToText(object);
    }

    public String optString(int index) {
        return optString(index, "");
    }

    public String optString(int index, String fallback) {
        Object object = opt(index);
        // A padding null and NULL both give the fallback.
        if (object == null || object == JsonObject.NULL) {
            return fallback;
        }
        return object instanceof String ? (String) object : JsonObject.valueToText(object);
    }

    public JsonArray getJsonArray(int index) throws JsonException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonObject.typeMismatch(index, object, "JsonArray");
    }

    @Nullable
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        // A value of another type gives null, the same as a missing one.
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonObject.typeMismatch(index, object, "JsonObject");
    }

    @Nullable
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    public int size() {
        return length();
    }

    public JsonObject getObject(int index) throws JsonException {
        return getJsonObject(index);
    }

    // Short names that part of the callers use for the same members.

    public int h() {
        return length();
    }

    public JsonObject e(int index) throws JsonException {
        return getJsonObject(index);
    }

    public JsonArray n(Object value) {
        return put(value);
    }

    public JsonObject getObjectAt(int index) throws JsonException {
        return getJsonObject(index);
    }

    /** The values' texts joined by separator (strings quoted, as JSON). */
    public String join(String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                out.append(separator);
            }
            // Each element is written compactly, so strings come out quoted and escaped: [1,"a"]
            // joined with "|" gives 1|"a".
            JsonObject.write(out, values.get(i), -1, 0);
        }
        return out.toString();
    }

    public boolean similar(Object other) {
        if (!(other instanceof JsonArray)) {
            return false;
        }
        JsonArray that = (JsonArray) other;
        // Lengths are compared first, then the elements pairwise in order.
        if (that.length() != length()) {
            return false;
        }
        for (int i = 0; i < values.size(); i++) {
            // Numbers compare by their double value, so Integer 1 and Double 1.0 are similar here,
            // though equals would say they differ.
            if (!JsonObject.valuesSimilar(values.get(i), that.values.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator<Object> iterator() {
        return values.iterator();
    }

    @Override
    public boolean equals(Object o) {
        // Uses List.equals: Integer 1 and Long 1 are unequal, and nested JsonObjects compare by
        // identity, since JsonObject does not override equals.
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        // Compact output: indent -1 adds no newlines or spaces.
        JsonObject.write(out, this, -1, 0);
        return out.toString();
    }

    public String toString(int indentSpaces) throws JsonException {
        StringBuilder out = new StringBuilder();
        // Each nesting level is indented by indentSpaces. With 2, every element gets its own line,
        // indented two spaces per level.
        JsonObject.write(out, this, indentSpaces, 0);
        return out.toString();
    }
}
