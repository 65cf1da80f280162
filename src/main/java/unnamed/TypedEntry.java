/*
 * Mutable holder pairing a key and a value, each alongside a zzli field. It has no logic, and all
 * fields are public and null until assigned.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzli;

public final class TypedEntry<K, V> {
    public zzli keyType;
    public K key;
    public zzli valueType;
    public V value;
}
