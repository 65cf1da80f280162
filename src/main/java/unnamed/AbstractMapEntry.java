package unnamed;

import com.google.android.gms.internal.measurement.zzdz;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Implementación básica de Map.Entry.
 */
public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {

    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public boolean equals(@NullableDecl Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            // Any Map.Entry can be equal to this one, whatever its class, if both key and value
            // match.
            return zzdz.zza(getKey(), e.getKey()) && zzdz.zza(getValue(), e.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        K k = getKey();
        V v = getValue();
        // The Map.Entry hash rule is key hash XOR value hash, with 0 for null. It keeps this hash
        // equal to other implementations for equal entries.
        return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
    }

    /**
     * Representación en cadena de este {@code MapEntry}. Devuelve la cadena
     * {@code key}, seguida de un carácter de igualdad ("="), seguido de la
     * cadena {@code value}.
     */
    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
