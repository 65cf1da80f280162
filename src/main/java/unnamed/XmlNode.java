/*
 * Models one element of an XML tree with its name, path, attribute map, ordered child nodes and
 * text content, plus two key-value pair types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class XmlNode
{

    public String mName;

    public String mPath;

    /**
     * Holds each attribute name once, so putting a repeated name replaces its value.
     */
    public HashMap<String, String> mAttributes = new HashMap<>();

    /**
     * Keeps children in the order they were added.
     */
    public ArrayList<XmlNode> mChildren = new ArrayList<>();

    public String mContent;

    public XmlNode(String name, String path) {
        mName = name;
        mPath = path;
    }

    /**
     * Mutable pair with no equals override, so instances compare by identity.
     */
    public static class Attribute {
        public String key;
        public String value;

        public Attribute(String key, String value)
        {
            this.key = key;
            this.value = value;
        }
    }

    /** One attribute (name and value) that a path of a request part carries when written as XML. */
    public static class Attribute2 {
        public final String key;
        public final String value;

        public Attribute2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when both key and value match, nulls included, which matches the hash below.
            return o instanceof Attribute2 && java.util.Objects.equals(((Attribute2) o).key, key)
                    && java.util.Objects.equals(((Attribute2) o).value, value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(key, value);
        }
    }
}
