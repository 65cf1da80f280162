/*
 * Value holder for a non-null new code string whose equality and hash depend only on that string;
 * construction rejects null with a NullPointerException naming the field.
 */
package unnamed;

public final class UpdateCodeValue extends UpdateCode {
    public final String newValue;

    public UpdateCodeValue(String newValue) {
        if (newValue == null) {
            throw new NullPointerException("Null newValue");
        }
        this.newValue = newValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateCode) {
            UpdateCode that = (UpdateCode) o;
            return newValue.equals(((UpdateCodeValue) that).newValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The string hash is combined by XOR with a fixed constant, so equal values still get
        // equal hashes.
        return newValue.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "UpdateCode{newValue=" + newValue + "}";
    }
}
