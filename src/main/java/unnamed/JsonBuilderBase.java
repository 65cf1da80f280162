package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclasses fill json in buildJson. Attributes are kept per key and attached when the output
 * string is built.
 */
public abstract class JsonBuilderBase<T> {
    public HashMap<String, HashSet<XmlNode.Attribute2>> mAttributes = new HashMap<>();
    public JsonObject json = new JsonObject();

    public abstract void buildJson();

    public void addAttribute(String key, XmlNode.Attribute2 value) {
        // Values accumulate per key, and the set drops a duplicate attribute.
        HashSet<XmlNode.Attribute2> values = this.mAttributes.get(key);
        if (values == null) {
            values = new HashSet<>();
        }
        values.add(value);
        this.mAttributes.put(key, values);
    }

    public String buildString() {
        buildJson();
        String s = "";
        // An absent or empty object ("{}") builds to an empty string instead of an attributed
        // document.
        if (this.json != null && !"{}".equals(this.json.toString())) {
            AttributedJson.Builder builder = new AttributedJson.Builder(this.json);
            builder.mAttributes = this.mAttributes;
            s = new AttributedJson(builder.mJson, builder.mAttributes, null).toString();
        }
        return s;
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    /** The built JSON text; entities that show themselves otherwise in toString still send this. */
    public String toJsonString() {
        buildJson();
        return this.json.toString();
    }

    public void mergeFrom(String key, JsonBuilderBase value) {
        if (value != null) {
            try {
                value.buildJson();
                JsonObject json = value.json;
                // Only the first top-level entry of the other builder is merged
                if (!(json.keyList() == null || json.keyList().size() == 0)) {
                    putValue(key, json.getValue(json.keyList().get(0)));
                    this.mAttributes.putAll(value.mAttributes);
                }
            } catch (Exception e) {
                // Any failure while merging is printed and swallowed.
                e.printStackTrace();
            }
        }
    }

    public void putValue(String location, Object value) {
        // Null values are skipped, so no entry is written for them.
        if (value != null) {
            JsonUtils.putAtPath(value, location, this.json);
        }
    }

    /**
     * Puts an entity under key: a builder goes in through mergeFrom (its root entry lands under
     * key), any other value through putValue.
     */
    public void putObject(String key, Object value) {
        if (value instanceof JsonBuilderBase) {
            mergeFrom(key, (JsonBuilderBase) value);
        } else {
            putValue(key, value);
        }
    }
}
