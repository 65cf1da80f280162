/*
 * Writes the token under "token.value" and adds a name attribute of "preAdhesionToken" on
 * "/token", but only for a non-empty value. The default empty value writes nothing.
 */
package unnamed;

import android.text.TextUtils;

public class TokenElement extends JsonBuilderBase {
    public static String ATT_NAME_KEY = "name";
    public static String ATT_NAME_VALUE = "preAdhesionToken";
    public static String ATT_PATH = "/token";
    public static String VALUE_PATH = "token.value";

    public String value = "";

    @Override
    public void buildJson() {
        if (!TextUtils.isEmpty(value)) {
            putValue(VALUE_PATH, value);
            addAttribute(ATT_PATH, new XmlNode.Attribute2(ATT_NAME_KEY,ATT_NAME_VALUE));
        }
    }
}
