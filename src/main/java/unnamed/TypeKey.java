/*
 * Wraps an int event type as a lookup key with value equality, so keys with the same type are
 * equal and hash alike.
 */
package unnamed;

public class TypeKey implements LookupKey {

    public final int type;

    public TypeKey(int eventType) {
        this.type = eventType;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof TypeKey)) {
            return false;
        } else {
            TypeKey name = (TypeKey) object;
            return this.type == name.type;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = HashUtils.combineHash(result, 7);
        // Only type varies between keys, so equal keys always get equal hashes, as equals
        // requires.
        result = HashUtils.combineHash(result, type);
        return HashUtils.mixHash(result, 2);
    }

    @Override
    public String toString() {
        // For example, type 4 prints as type(4).
        return String.format("type(%d)", this.type);
    }
}
