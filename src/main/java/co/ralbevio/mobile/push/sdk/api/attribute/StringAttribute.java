/*
 * Binds a key to a String value and always reports the fixed type name "string".
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * A text attribute.
 */
public class StringAttribute extends Attribute {
    public static final String TYPE = "string";

    public StringAttribute(String key, String value) {
        super(key, value);
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
