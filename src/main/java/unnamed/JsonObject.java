/*
 * Keeps named JSON values in a LinkedHashMap, so written output follows insertion order, and
 * offers typed get and opt accessors, mutators, a recursive writer and a small text parser,
 * JsonParser, which JsonArray also uses. The conversion and check helpers are package-level
 * statics shared with JsonArray, so both classes accept and convert values in the same way. Text
 * is read by JsonParser into JsonObject, JsonArray and boxed values; write walks those same values
 * recursively back into text. Many public members are plain aliases of get, opt and put for
 * callers that use other names.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's JSON object (org.json style): an insertion-ordered map of names to values, where a
 * value is a String, Boolean, Number, JsonObject, JsonArray or NULL. Getters throw JsonException on
 * a missing or unconvertible value; opt* getters return a fallback instead.
 */
public class JsonObject {

    /** Stands for JSON null; a stored Java null is not allowed. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // Equal to itself and to Java null, so NULL.equals(null) is true. wrap relies on this
            // check to pass NULL through unchanged.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    /**
     * Public and mutable. JsonParser writes into it directly, which skips the checkName and
     * checkDouble checks.
     */
    public final Map<String, Object> map;

    public JsonObject() {
        map = new LinkedHashMap<>();
    }

    public JsonObject(@Nullable Map<?, ?> copyFrom) {
        this();
        if (copyFrom != null) {
            for (Map.Entry<?, ?> entry : copyFrom.entrySet()) {
                // Null keys throw. Null values are skipped rather than stored as NULL. Any other
                // key is turned into text with String.valueOf, so Integer key 7 becomes "7".
                if (entry.getKey() == null) {
                    throw new NullPointerException("key == null");
                }
                if (entry.getValue() != null) {
                    map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
            }
        }
    }

    public JsonObject(String json) throws JsonException {
        this();
        if (json == null) {
            throw new JsonException("JsonObject text is null");
        }
        // Same parser as JsonArray; text after the closing brace throws.
        Object value = new JsonParser(json).readValueToEnd();
        if (!(value instanceof JsonObject)) {
            throw new JsonException("Value " + json + " cannot be converted to JsonObject");
        }
        // Copies only the top-level entries. Nested objects and arrays are shared with the parsed
        // value, which is then discarded.
        map.putAll(((JsonObject) value).map);
    }

    public JsonObject(JsonObject copyFrom, String[] names) throws JsonException {
        this();
        for (String name : names) {
            // Names missing from copyFrom are skipped. Values are copied by reference, so nested
            // objects are shared with copyFrom.
            Object value = copyFrom.opt(name);
            if (value != null) {
                map.put(name, value);
            }
        }
    }

    public int length() {
        return map.size();
    }

    public JsonObject put(String name, boolean value) throws JsonException {
        map.put(checkName(name), value);
        return this;
    }

    public JsonObject put(String name, double value) throws JsonException {
        // NaN or infinity throws before the name is stored.
        map.put(checkName(name), checkDouble(value));
        return this;
    }

    public JsonObject put(String name, int value) throws JsonException {
        map.put(checkName(name), value);
        return this;
    }

    public JsonObject putInt(String name, int value) throws JsonException {
        return put(name, value);
    }

    public JsonObject put(String name, long value) throws JsonException {
        map.put(checkName(name), value);
        return this;
    }

    /** A null value removes the name. */
    public JsonObject put(String name, Object value) throws JsonException {
        // This path skips checkName, so a null name with a null value returns without throwing.
        if (value == null) {
            map.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // Any Number is checked through its double value, so a Double NaN or a Float infinity
            // throws here.
            checkDouble(((Number) value).doubleValue());
        }
        map.put(checkName(name), value);
        return this;
    }

    public JsonObject putOpt(String name, Object value) throws JsonException {
        // Unlike put, a null name is silently ignored instead of throwing.
        if (name == null || value == null) {
            return this;
        }
        return put(name, value);
    }

    /** Adds value under name, turning an existing value into an array of values. */
    public JsonObject accumulate(String name, Object value) throws JsonException {
        Object current = map.get(checkName(name));
        // Example: accumulate("a", 1) stores 1; a second call with 2 makes [1,2]; a third call
        // appends to that array. If the first value stored was already a JsonArray, later values
        // go into it instead of into a new array.
        if (current == null) {
            return put(name, value);
        }
        if (current instanceof JsonArray) {
            ((JsonArray) current).put(value);
        } else {
            JsonArray array = new JsonArray();
            array.put(current);
            array.put(value);
            map.put(name, array);
        }
        return this;
    }

    public JsonObject append(String name, Object value) throws JsonException {
        Object current = map.get(checkName(name));
        JsonArray array;
        // append always keeps an array: the first call creates one holding the value, and a
        // non-array value already under the name throws.
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current == null) {
            array = new JsonArray();
            map.put(name, array);
        } else {
            throw new JsonException("Key " + name + " is not a JsonArray");
        }
        array.put(value);
        return this;
    }

    public Object remove(String name) {
        return map.remove(name);
    }

    public boolean isNull(String name) {
        Object value = map.get(name);
        // True both when the name is absent and when it holds NULL; has tells these two apart.
        return value == null || value == NULL;
    }

    public boolean has(String name) {
        return map.containsKey(name);
    }

    public Object get(String name) throws JsonException {
        Object result = map.get(name);
        // Only an absent name throws; NULL is returned as a value.
        if (result == null) {
            throw new JsonException("No value for " + name);
        }
        return result;
    }

    @Nullable
    public Object opt(String name) {
        return name == null ? null : map.get(name);
    }

    public boolean getBoolean(String name) throws JsonException {
        Object object = get(name);
        // A Boolean, or "true" or "false" in any case. NULL and other strings are a mismatch.
        Boolean result = toBoolean(object);
        if (result == null) {
            throw typeMismatch(name, object, "boolean");
        }
        return result;
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    public boolean optBoolean(String name, boolean fallback) {
        Boolean result = toBoolean(opt(name));
        return result != null ? result : fallback;
    }

    public double getDouble(String name) throws JsonException {
        Object object = get(name);
        Double result = toDouble(object);
        if (result == null) {
            throw typeMismatch(name, object, "double");
        }
        return result;
    }

    public double optDouble(String name) {
        // Without a fallback, NaN is returned.
        return optDouble(name, Double.NaN);
    }

    public double optDouble(String name, double fallback) {
        Double result = toDouble(opt(name));
        return result != null ? result : fallback;
    }

    public int getInt(String name) throws JsonException {
        Object object = get(name);
        Double result = toDouble(object);
        if (result == null) {
            throw typeMismatch(name, object, "int");
        }
        return object instanceof Number ? ((Number) object).intValue() : result.intValue();
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Object object = opt(name);
        Double result = toDouble(object);
        if (result == null) {
            return fallback;
        }
        return object instanceof Number ? ((Number) object).intValue() : result.intValue();
    }

    public long getLong(String name) throws JsonException {
        Object object = get(name);
        // toLong accepts integer text, or decimal text truncated toward zero, so "12.9" gives 12.
        Long result = toLong(object);
        if (result == null) {
            throw typeMismatch(name, object, "long");
        }
        return result;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    public long optLong(String name, long fallback) {
        Long result = toLong(opt(name));
        return result != null ? result : fallback;
    }

    /** Any non-null value is turned into its text. */
    public String getString(String name) throws JsonException {
        Object object = get(name);
        // NULL throws here, while optString returns the fallback for it.
        if (object == NULL) {
            throw typeMismatch(name, object, "String");
        }
        // Other values become text: Double 2.0 gives "2", true gives "true", and a nested object
        // gives its compact JSON.
        return object instanceof String ? (String) object : valueToText(object);
    }

    public String optString(String name) {
        return optString(name, "");
    }

    /** The text at name, or fallback when it is absent or null. */
    public String getString(String name, String fallback) {
        return optString(name, fallback);
    }

    public String optString(String name, String fallback) {
        Object object = opt(name);
        // Absent names and NULL both give the fallback; an empty string is returned as is.
        if (object == null || object == NULL) {
            return fallback;
        }
        return object instanceof String ? (String) object : valueToText(object);
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw typeMismatch(name, object, "JsonArray");
    }

    @Nullable
    public JsonArray optJsonArray(String name) {
        Object object = opt(name);
        // A value of another type gives null, the same as an absent name.
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public JsonObject getJsonObject(String name) throws JsonException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw typeMismatch(name, object, "JsonObject");
    }

    @Nullable
    public JsonObject optJsonObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    public Iterator<String> keys() {
        // Iterates the live key set in insertion order; removing through the iterator also removes
        // the entry.
        return map.keySet().iterator();
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    @Nullable
    public JsonArray names() {
        // Returns null rather than an empty array when there are no names. The keys are copied, so
        // later puts do not change the result.
        return map.isEmpty() ? null : new JsonArray(new ArrayList<>(map.keySet()));
    }

    // Short names that part of the callers use for the same members.

    public Object a(String name) throws JsonException {
        return get(name);
    }

    public boolean d(String name) throws JsonException {
        return getBoolean(name);
    }

    public double e(String name) throws JsonException {
        return getDouble(name);
    }

    public int f(String name) throws JsonException {
        return getInt(name);
    }

    public JsonArray g(String name) throws JsonException {
        return getJsonArray(name);
    }

    public JsonObject h(String name) throws JsonException {
        return getJsonObject(name);
    }

    public String j(String name) throws JsonException {
        return getString(name);
    }

    public Iterator<String> n() {
        return keys();
    }

    public int o() {
        return length();
    }

    @Nullable
    public Object q(String name) {
        return opt(name);
    }

    @Nullable
    public JsonArray u(String name) {
        return optJsonArray(name);
    }

    @Nullable
    public JsonObject v(String name) {
        return optJsonObject(name);
    }

    public String A(String name, String fallback) {
        return optString(name, fallback);
    }

    public JsonObject D(String name, Object value) throws JsonException {
        return put(name, value);
    }

    // The same getters under the other names the callers use.

    public JsonObject getObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    @Nullable
    public JsonObject optObject(String name) {
        return optJsonObject(name);
    }

    public JsonArray getArray(String name) throws JsonException {
        return getJsonArray(name);
    }

    @Nullable
    public JsonArray optArray(String name) {
        return optJsonArray(name);
    }

    @Nullable
    public JsonObject getObjectOrNull(String name) {
        return optJsonObject(name);
    }

    public int size() {
        return length();
    }

    public JsonObject getJSONObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject getChildObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject childObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject requireJsonObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject getRequiredObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject getAsJsonObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject getNestedObject(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject getObjectValue(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonObject getNode(String name) throws JsonException {
        return getJsonObject(name);
    }

    public JsonArray getJSONArray(String name) throws JsonException {
        return getJsonArray(name);
    }

    public JsonArray getAsJsonArray(String name) throws JsonException {
        return getJsonArray(name);
    }

    public JsonArray requireJsonArray(String name) throws JsonException {
        return getJsonArray(name);
    }

    public JsonArray childArray(String name) throws JsonException {
        return getJsonArray(name);
    }

    public JsonArray getArrayValue(String name) throws JsonException {
        return getJsonArray(name);
    }

    @Nullable
    public JsonArray optJSONArray(String name) {
        return optJsonArray(name);
    }

    public String getRequiredString(String name) throws JsonException {
        return getString(name);
    }

    public JsonObject putObject(String name, JsonObject value) throws JsonException {
        return put(name, value);
    }

    public Object getValue(String name) throws JsonException {
        return get(name);
    }

    public String getStringOrDefault(String name, String fallback) {
        return optString(name, fallback);
    }

    /** The names, in insertion order. */
    public java.util.List<String> keyList() {
        // A copy, so later changes to this object do not affect the list.
        return new ArrayList<>(map.keySet());
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        // Compact form: indent -1 means no newlines or spaces.
        write(out, this, -1, 0);
        return out.toString();
    }

    public String toString(int indentSpaces) throws JsonException {
        StringBuilder out = new StringBuilder();
        // Each level is indented by indentSpaces spaces, and every entry gets its own line.
        write(out, this, indentSpaces, 0);
        return out.toString();
    }

    /** Same content, compared as JSON values. */
    public boolean similar(Object other) {
        if (!(other instanceof JsonObject)) {
            return false;
        }
        Map<String, Object> otherMap = ((JsonObject) other).map;
        // Key sets are compared first, ignoring order, then each value through valuesSimilar.
        // Nested numbers therefore compare by double value, so 1 and 1.0 match.
        if (!map.keySet().equals(otherMap.keySet())) {
            return false;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!valuesSimilar(entry.getValue(), otherMap.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public static String quote(String data) {
        StringBuilder out = new StringBuilder();
        // A null is quoted as if it were an empty string.
        writeString(out, data == null ? "" : data);
        return out.toString();
    }

    public static String numberToString(Number number) throws JsonException {
        if (number == null) {
            throw new JsonException("Number must be non-null");
        }
        double doubleValue = number.doubleValue();
        // NaN and infinity throw before any text is produced.
        checkDouble(doubleValue);
        // Only a Double negative zero matches here and gives "-0". A Float -0.0f is not equal to a
        // Double, so it takes the other paths.
        if (number.equals(-0.0d)) {
            return "-0";
        }
        long longValue = number.longValue();
        // Whole values lose their fraction: 3.0 gives "3", 2.5 gives "2.5", and Long 10 gives
        // "10".
        if (doubleValue == (double) longValue) {
            return Long.toString(longValue);
        }
        return number.toString();
    }

    /** Turns Java values (maps, collections, arrays, primitives) into JSON values. */
    @Nullable
    public static Object wrap(Object o) {
        if (o == null) {
            // Java null becomes NULL.
            return NULL;
        }
        // JsonArray, JsonObject and NULL pass through unchanged; for other objects the NULL check
        // is false.
        if (o instanceof JsonArray || o instanceof JsonObject || o.equals(NULL)) {
            return o;
        }
        if (o instanceof Collection) {
            return new JsonArray((Collection<?>) o);
        }
        // Primitive and object arrays alike are read by reflection, and each element is wrapped in
        // turn, so int[]{1,2} becomes [1,2].
        if (o.getClass().isArray()) {
            JsonArray array = new JsonArray();
            int length = java.lang.reflect.Array.getLength(o);
            for (int i = 0; i < length; i++) {
                array.put(wrap(java.lang.reflect.Array.get(o, i)));
            }
            return array;
        }
        if (o instanceof Map) {
            return new JsonObject((Map<?, ?>) o);
        }
        // Boxed primitives, strings and any other Number, such as BigDecimal, are kept as they
        // are. write later quotes a Character as a string.
        if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
                || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
                || o instanceof String || o instanceof Number) {
            return o;
        }
        if (o instanceof Enum) {
            // An enum becomes its name, so InteractionReporter.Event.Clicked gives "Clicked". Any
            // other object falls through to its toString text.
            return ((Enum<?>) o).name();
        }
        return o.toString();
    }

    // ---- shared with JsonArray ----

    static String checkName(String name) throws JsonException {
        if (name == null) {
            throw new JsonException("Names must be non-null");
        }
        return name;
    }

    static double checkDouble(double d) throws JsonException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JsonException("Forbidden numeric value: " + d);
        }
        return d;
    }

    static JsonException typeMismatch(Object indexOrName, Object actual, String requiredType) {
        // Java null and NULL both give the "is null" message.
        if (actual == null || actual == NULL) {
            return new JsonException("Value at " + indexOrName + " is null.");
        }
        return new JsonException("Value " + actual + " at " + indexOrName + " of type "
                + actual.getClass().getName() + " cannot be converted to " + requiredType);
    }

    static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String string = (String) value;
            // Case-insensitive: "TRUE" gives true, while "yes" gives null, which callers treat as
            // a mismatch.
            if ("true".equalsIgnoreCase(string)) {
                return true;
            } else if ("false".equalsIgnoreCase(string)) {
                return false;
            }
        }
        return null;
    }

    static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Text is trimmed first, so " 2.5 " gives 2.5. Unparseable text gives null rather
                // than throwing.
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            String string = ((String) value).trim();
            try {
                // Integer text is parsed exactly, so "12" gives 12. "12.9" or "1e3" fails Long and
                // is parsed as a double and cast, giving 12 or 1000.
                return Long.valueOf(string);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(string);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return null;
    }

    static String valueToText(Object value) {
        if (value instanceof Number) {
            try {
                // numberToString throws for NaN or infinity; the fallback then gives Java's own
                // text, such as "NaN".
                return numberToString((Number) value);
            } catch (JsonException e) {
                return String.valueOf(value);
            }
        }
        return String.valueOf(value);
    }

    static boolean valuesSimilar(Object a, Object b) {
        if (a instanceof JsonObject) {
            return ((JsonObject) a).similar(b);
        }
        if (a instanceof JsonArray) {
            return ((JsonArray) a).similar(b);
        }
        if (a instanceof Number && b instanceof Number) {
            // Numbers compare by double value, so Integer 1 and Double 1.0 are similar.
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        // Other values compare with equals, and two nulls are similar.
        return a == null ? b == null : a.equals(b);
    }

    static void write(StringBuilder out, Object value, int indent, int depth) {
        // indent below 0 means compact output. Otherwise each entry starts on a new line indented
        // indent * depth spaces, and the closing brace sits at the parent's depth.
        if (value instanceof JsonObject) {
            Map<String, Object> entries = ((JsonObject) value).map;
            out.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> entry : entries.entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                newline(out, indent, depth + 1);
                writeString(out, entry.getKey());
                out.append(indent >= 0 ? ": " : ":");
                write(out, entry.getValue(), indent, depth + 1);
            }
            // An empty object prints as {} with nothing inside.
            if (!entries.isEmpty()) {
                newline(out, indent, depth);
            }
            out.append('}');
        } else if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            out.append('[');
            for (int i = 0; i < array.length(); i++) {
                if (i > 0) {
                    out.append(',');
                }
                newline(out, indent, depth + 1);
                // opt is used so that padding nulls are written as null instead of throwing.
                write(out, array.opt(i), indent, depth + 1);
            }
            if (array.length() > 0) {
                newline(out, indent, depth);
            }
            out.append(']');
        } else if (value == null || value == NULL) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            // Numbers go through valueToText, so Double 1.0 prints as 1.
            out.append(valueToText(value));
        } else {
            // Any other value, such as a String or Character, is written as a quoted, escaped
            // string of its toString.
            writeString(out, value.toString());
        }
    }

    private static void newline(StringBuilder out, int indent, int depth) {
        if (indent < 0) {
            return;
        }
        out.append('\n');
        // With indent 2 and depth 3, six spaces follow the newline.
        for (int i = 0; i < indent * depth; i++) {
            out.append(' ');
        }
    }

    static void writeString(StringBuilder out, String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    out.append('\\').append(c);
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c <= 0x1F || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }

    /** Reads one JSON value from text (objects, arrays, strings, numbers, true/false/null). */
    static final class JsonParser {
        private final String in;
        /**
         * Index of the next unread character; every read advances it.
         */
        private int pos;

        JsonParser(String in) {
            this.in = in;
        }

        Object readValueToEnd() throws JsonException {
            Object value = nextValue();
            skipWhitespace();
            // Anything other than whitespace after the first value fails the whole parse.
            if (pos < in.length()) {
                throw syntaxError("Unexpected text after the value");
            }
            return value;
        }

        private Object nextValue() throws JsonException {
            int c = nextClean();
            switch (c) {
                case -1:
                    throw syntaxError("End of input");
                case '{':
                    return readObject();
                case '[':
                    return readArray();
                case '"':
                // Single quotes also open a string, which must end with the same kind of quote.
                case '\'':
                    return readString((char) c);
                default:
                    // Steps back so that readLiteral starts at the literal's first character.
                    pos--;
                    return readLiteral();
            }
        }

        private int nextClean() {
            skipWhitespace();
            // -1 marks the end of input.
            return pos < in.length() ? in.charAt(pos++) : -1;
        }

        private void skipWhitespace() {
            while (pos < in.length() && Character.isWhitespace(in.charAt(pos))) {
                pos++;
            }
        }

        private JsonObject readObject() throws JsonException {
            JsonObject result = new JsonObject();
            int first = nextClean();
            if (first == '}') {
                return result;
            }
            // At end of input nothing was read, so pos is not stepped back; the next nextValue
            // then reports "End of input", as with the text "{".
            if (first != -1) {
                pos--;
            }
            while (true) {
                Object name = nextValue();
                // Unquoted names pass, because readLiteral returns a plain word such as a as a
                // string. A numeric name such as 1 comes back as a number and is rejected.
                if (!(name instanceof String)) {
                    throw syntaxError("Names must be strings");
                }
                if (nextClean() != ':') {
                    throw syntaxError("Expected ':' after " + name);
                }
                // A later duplicate name replaces the earlier value but keeps its first position.
                // Values go straight into the map, skipping put's checks.
                result.map.put((String) name, nextValue());
                int c = nextClean();
                if (c == '}') {
                    return result;
                } else if (c != ',' && c != ';') {
                    throw syntaxError("Unterminated object");
                }
            }
        }

        private JsonArray readArray() throws JsonException {
            JsonArray result = new JsonArray();
            int first = nextClean();
            if (first == ']') {
                return result;
            }
            if (first != -1) {
                pos--;
            }
            while (true) {
                // Values are stored unchecked; a JSON null is stored as NULL.
                result.put(nextValue());
                int c = nextClean();
                if (c == ']') {
                    return result;
                } else if (c != ',' && c != ';') {
                    throw syntaxError("Unterminated array");
                }
            }
        }

        private String readString(char quote) throws JsonException {
            StringBuilder builder = new StringBuilder();
            while (pos < in.length()) {
                char c = in.charAt(pos++);
                if (c == quote) {
                    return builder.toString();
                }
                if (c == '\\') {
                    // A backslash as the last character leaves the loop, which ends in
                    // "Unterminated string".
                    if (pos >= in.length()) {
                        break;
                    }
                    char escaped = in.charAt(pos++);
                    switch (escaped) {
                        case 'u':
                            if (pos + 4 > in.length()) {
                                throw syntaxError("Unterminated escape sequence");
                            }
                            try {
                                builder.append((char) Integer.parseInt(in.substring(pos, pos + 4), 16));
                            } catch (NumberFormatException e) {
                                throw syntaxError("Invalid escape sequence");
                            }
                            pos += 4;
                            break;
                        case 't':
                            builder.append('\t');
                            break;
                        case 'b':
                            builder.append('\b');
                            break;
                        case 'n':
                            builder.append('\n');
                            break;
                        case 'r':
                            builder.append('\r');
                            break;
                        case 'f':
                            builder.append('\f');
                            break;
                        default:
                            // Any other escaped character stands for itself, so \" gives ", \/
                            // gives / and \\ gives \.
                            builder.append(escaped);
                    }
                } else {
                    builder.append(c);
                }
            }
            throw syntaxError("Unterminated string");
        }

        private Object readLiteral() throws JsonException {
            int start = pos;
            // A literal runs until a delimiter, quote or whitespace character from this set, or
            // until the end of input.
            while (pos < in.length() && ",:]}/\\\"[{;=# \t\f\r\n".indexOf(in.charAt(pos)) < 0) {
                pos++;
            }
            String literal = in.substring(start, pos);
            if (literal.isEmpty()) {
                throw syntaxError("Expected literal value");
            } else if ("null".equalsIgnoreCase(literal)) {
                return NULL;
            } else if ("true".equalsIgnoreCase(literal)) {
                return Boolean.TRUE;
            } else if ("false".equalsIgnoreCase(literal)) {
                return Boolean.FALSE;
            }
            // Text without '.', 'e' or 'E' is tried as an integer first: "42" gives Integer 42,
            // "3000000000" gives Long, and "1.5" goes on to Double. Text that parses as neither,
            // such as abc, is returned as a string.
            if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0) {
                try {
                    long longValue = Long.parseLong(literal);
                    if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                        return (int) longValue;
                    }
                    return longValue;
                } catch (NumberFormatException ignored) {
                }
            }
            try {
                return Double.valueOf(literal);
            } catch (NumberFormatException ignored) {
            }
            return literal;
        }

        private JsonException syntaxError(String message) {
            // The message includes the current position and the whole input text.
            return new JsonException(message + " at character " + pos + " of " + in);
        }
    }
}
