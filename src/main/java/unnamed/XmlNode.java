package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parsed XML element holding name, path, attribute map and ordered child nodes; content stays null
 * until assigned.
 */
public class XmlNode
{

    public String mName;

    public String mPath;

    public HashMap<String, String> mAttributes = new HashMap<>();

    public ArrayList<XmlNode> mChildren = new ArrayList<>();

    public String mContent;

    public XmlNode(String name, String path) {
        mName = name;
        mPath = path;
    }

    public static class Attribute {
        public String key;
        public String value;

        public Attribute(String key, String value)
        {
            this.key = key;
            this.value = value;
        }
    }
}
