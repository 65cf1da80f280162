/*
 * Mutable holder pairing a key and value, each with a zzfl type.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzfl;

public final class FieldEntry<K, V> {
    public K key;
    public zzfl keyType;
    public V value;
    public zzfl valueType;
}
