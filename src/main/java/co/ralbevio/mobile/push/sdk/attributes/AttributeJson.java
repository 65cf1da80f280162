/*
 * Converts attributes to and from the {key, type, value} JSON objects, one at a time or as arrays.
 * The array methods loop over the single-object methods in order. When an entry has no type,
 * reading falls back to the string attribute type. Reading returns an anonymous Attribute whose
 * getType reports the type that was read.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Attributes to and from the JSON the push server takes: {"key", "type", "value"}.
 */
public class AttributeJson {

    /** Field names of the attribute JSON. */
    public enum Key {
        /**
         * The constants are spelled like the JSON field names, but the methods below write and
         * read string literals. Renaming a constant therefore does not change the field names on
         * the wire.
         */
        key, type, value
    }

    public static JsonObject toJSON(Attribute attribute) throws WrappedException2 {
        JsonObject json = new JsonObject();
        json.put("key", attribute.getKey());
        json.put("type", attribute.getType());
        json.put("value", attribute.getValue());
        return json;
    }

    public static JsonArray toJSONArray(List<Attribute> attributes) throws WrappedException2 {
        JsonArray array = new JsonArray();
        for (Attribute attribute : attributes) {
            array.put(toJSON(attribute));
        }
        return array;
    }

    public static Attribute fromJSON(JsonObject json) throws WrappedException2 {
        // Only "key" is required, because getString throws when it is missing. "type" and "value"
        // may be absent.
        final String type = json.optString("type", StringAttribute.TYPE);
        final Object value = json.opt("value");
        // The override makes getType return the type read from the JSON, not the one the Attribute
        // base class would report.
        return new Attribute(json.getString("key"), value) {
            @Override
            public String getType() {
                return type;
            }
        };
    }

    /**
     * Array order is kept. One unreadable element makes the whole call throw, so no partial list
     * is returned.
     */
    public static List<Attribute> fromJSONArray(JsonArray array) throws WrappedException2 {
        List<Attribute> attributes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            attributes.add(fromJSON(array.getJsonObject(i)));
        }
        return attributes;
    }
}
