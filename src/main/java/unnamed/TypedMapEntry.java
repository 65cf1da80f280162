/*
 * Mutable holder of one key and one value, each paired with its own zzlk field.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzlk;

public final class TypedMapEntry<K, V> {
    public K key;
    public zzlk keyDescriptor;
    public V value;
    public zzlk valueDescriptor;
}
