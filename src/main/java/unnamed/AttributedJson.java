/*
 * Writes a JsonObject out as one XML string, optionally wrapped in a rootName element. toString
 * starts writeObject at the empty path; writeObject builds a slash path for each entry and passes
 * the entry to writeElement. writeElement looks up the attributes for that path and calls
 * writeObject again for a nested object, so the two methods recurse down the tree. The attribute
 * map is only read during the walk, and Builder just holds a JSON object and an attribute map for
 * a caller to pass in.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * A request part written as XML: each JSON name becomes an element, array items repeat their
 * element, and the attributes kept per path ("/generic/mode") are written on the element at that
 * path. Text is escaped for XML.
 */
public class AttributedJson {
    private final JsonObject json;
    /**
     * Keys are full paths starting with "/", and array items share their parent name's path, so
     * one attribute set is written on every repeated element.
     */
    private final HashMap<String, HashSet<XmlNode.Attribute2>> attributes;
    private final String rootName;

    public AttributedJson(JsonObject json, HashMap<String, HashSet<XmlNode.Attribute2>> attributes, String rootName) {
        this.json = json;
        // A null map becomes an empty one, so writeElement can call get without a null check.
        this.attributes = attributes != null ? attributes : new HashMap<>();
        this.rootName = rootName;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        // With a null rootName the output can have several top-level elements: {"a":1,"b":2} gives
        // <a>1</a><b>2</b>.
        if (rootName != null) {
            out.append('<').append(rootName).append('>');
        }
        writeObject(out, json, "");
        if (rootName != null) {
            out.append("</").append(rootName).append('>');
        }
        return out.toString();
    }

    private void writeObject(StringBuilder out, JsonObject object, String path) {
        for (Map.Entry<String, Object> entry : object.map.entrySet()) {
            // The key "mode" under "/generic" gives "/generic/mode"; at the top, "" gives "/mode".
            String childPath = path + "/" + entry.getKey();
            Object value = entry.getValue();
            if (value instanceof JsonArray) {
                // Each item gets its own element with the same name, and an empty array writes
                // nothing.
                for (Object item : (JsonArray) value) {
                    writeElement(out, entry.getKey(), item, childPath);
                }
            } else {
                writeElement(out, entry.getKey(), value, childPath);
            }
        }
    }

    private void writeElement(StringBuilder out, String name, Object value, String path) {
        out.append('<').append(name);
        HashSet<XmlNode.Attribute2> attrs = attributes.get(path);
        if (attrs != null) {
            for (XmlNode.Attribute2 attribute : attrs) {
                out.append(' ').append(attribute.key).append("=\"").append(escape(attribute.value)).append('"');
            }
        }
        out.append('>');
        if (value instanceof JsonObject) {
            writeObject(out, (JsonObject) value, path);
        } else if (value != null && value != JsonObject.NULL) {
            out.append(escape(String.valueOf(value)));
        }
        out.append("</").append(name).append('>');
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first so the entities added by the later replaces are not escaped again:
        // "a<b" gives "a&lt;b", not "a&amp;lt;b".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static class Builder {
        public JsonObject mJson;
        public HashMap<String, HashSet<XmlNode.Attribute2>> mAttributes = new HashMap<>();

        public Builder(JsonObject json) {
            this.mJson = json;
        }
    }
}
