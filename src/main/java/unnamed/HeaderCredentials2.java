/*
 * Immutable value holding five required header credential strings; equality, hashing and the text
 * form are all based on every field.
 */
package unnamed;

public final class HeaderCredentials2 extends SoftTokenSchema {

    public final String keyAlias;
    public final String keyValue;
    public final String authMethodSchema;
    public final String authMethodWeighting;
    public final String method;

    public HeaderCredentials2(String keyAlias, String keyValue, String authMethodSchema, String authMethodWeighting,
            String method) {
        // Each argument is checked in order, so the exception names the first null argument.
        if (keyAlias == null) {
            throw new NullPointerException("Null keyAlias");
        }
        this.keyAlias = keyAlias;
        if (keyValue == null) {
            throw new NullPointerException("Null keyValue");
        }
        this.keyValue = keyValue;
        if (authMethodSchema == null) {
            throw new NullPointerException("Null authMethodSchema");
        }
        this.authMethodSchema = authMethodSchema;
        if (authMethodWeighting == null) {
            throw new NullPointerException("Null authMethodWeighting");
        }
        this.authMethodWeighting = authMethodWeighting;
        if (method == null) {
            throw new NullPointerException("Null method");
        }
        this.method = method;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeaderCredentials2) {
            HeaderCredentials2 that = (HeaderCredentials2) o;
            // Only another HeaderCredentials2 whose five fields are all equal counts as equal.
            return keyAlias.equals(that.keyAlias) && keyValue.equals(that.keyValue)
                    && authMethodSchema.equals(that.authMethodSchema)
                    && authMethodWeighting.equals(that.authMethodWeighting) && method.equals(that.method);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in order, with int overflow wrapping: the start value is the
        // first hash XORed with 0xf4243, and each later step multiplies the running value by
        // 1000003 and XORs in the next field's hash.
        return ((((keyAlias.hashCode() ^ 0xf4243) * 1000003 ^ keyValue.hashCode()) * 1000003
                ^ authMethodSchema.hashCode()) * 1000003 ^ authMethodWeighting.hashCode()) * 1000003 ^ method.hashCode();
    }

    @Override
    public String toString() {
        // The text form lists all five fields by name under the label HeaderCredentials.
        return "HeaderCredentials{keyAlias=" + keyAlias + ", keyValue=" + keyValue + ", authMethodSchema="
                + authMethodSchema + ", authMethodWeighting=" + authMethodWeighting + ", method=" + method + "}";
    }
}
