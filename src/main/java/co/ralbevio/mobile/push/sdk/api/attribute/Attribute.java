package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * One user or channel attribute sent to the push server: a key, a value and the type name the
 * server expects ("string", "number", "boolean", "date").
 */
public abstract class Attribute {
    private final String key;
    private final Object value;

    protected Attribute(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public abstract String getType();

    @Override
    public String toString() {
        return "Attribute{key='" + key + "', type=" + getType() + ", value=" + value + '}';
    }
}
