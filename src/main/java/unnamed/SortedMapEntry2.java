/*
 * Map entry that orders by its key and holds the MapField that owns it, so a value change first
 * passes that field's mutability check. Equality and hashing follow the Map.Entry contract and
 * compare key and value against any Map.Entry, while ordering looks at keys alone.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry2 implements Comparable, Map.Entry {
    public final Comparable key;
    public final MapField mapField;
    public Object value;

    public SortedMapEntry2(MapField mapField, Map.Entry entry) {
        // The entry's key must be Comparable, or this cast throws ClassCastException.
        this(mapField, (Comparable) entry.getKey(), entry.getValue());
    }

    public SortedMapEntry2(MapField mapField, Comparable key, Object value) {
        this.mapField = mapField;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Compares keys only, so entries with equal keys and different values order as equal. A
        // null key, or an argument that is not a SortedMapEntry2, throws.
        return this.key.compareTo(((SortedMapEntry2) obj).key);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object v) {
        // checkMutable runs before the swap, so if it throws, the old value stays in place.
        MapField.checkMutable(this.mapField);
        Object v2 = this.value;
        this.value = v;
        return v2;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Comparable k = this.key;
        Object key = entry.getKey();
        if (k == null ? key == null : k.equals(key)) {
            Object v = this.value;
            Object value = entry.getValue();
            return v == null ? value == null : v.equals(value);
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable k = this.key;
        int hashCode = k == null ? 0 : k.hashCode();
        Object v = this.value;
        // XOR of the key and value hashes, with 0 for null, as the Map.Entry contract requires, so
        // equal entries from other maps hash alike.
        return hashCode ^ (v != null ? v.hashCode() : 0);
    }

    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Presized to the key text, one char for "=", and the value text. For example, key 5 and
        // value "ab" need 1+1+2 = 4 chars for "5=ab".
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
