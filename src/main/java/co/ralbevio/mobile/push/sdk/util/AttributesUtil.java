package co.ralbevio.mobile.push.sdk.util;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;

import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Attribute lists as the JSON the attributes requests carry.
 */
public class AttributesUtil {

    public static JsonArray createJSONAttributesArray(List<Attribute> attributes) throws WrappedException2 {
        return AttributeJson.toJSONArray(attributes);
    }

    /** {"attributes": [...]}, the body of an attributes update. */
    public static String getAttributesAsString(List<Attribute> attributes) throws WrappedException2 {
        JsonObject json = new JsonObject();
        json.put("attributes", AttributeJson.toJSONArray(attributes));
        return json.toString();
    }

    /** {"keys": [...]}, the body of an attributes delete. */
    public static String getAttributeKeysAsString(List<String> keys) throws WrappedException2 {
        JsonObject json = new JsonObject();
        json.put("keys", new JsonArray(keys));
        return json.toString();
    }
}
