/*
 * Gives a multimap its whole-collection behaviour through one map view from each key to its
 * collection of values. The subclass builds that view, and it is then cached and reused. Value
 * lookup, equality, hashing and text all delegate to it.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzen;

import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractMultimap<K, V> implements zzen<K, V> {
    @NullableDecl
    public transient Map<K, Collection<V>> map;

    /**
     * Called by zzcc whenever the cached view is null; the view it returns backs every other
     * method here.
     */
    public abstract Map<K, Collection<V>> createAsMap();

    public boolean containsValue(@NullableDecl Object value) {
        for (Collection<V> collection : zzcc().values()) {
            if (collection.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two multimaps are equal when their map views are equal, whatever concrete class each one is.
     */
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof zzen)) {
            return false;
        }
        return zzcc().equals(((zzen) object).zzcc());
    }

    public int hashCode() {
        return zzcc().hashCode();
    }

    public String toString() {
        return zzcc().toString();
    }

    @Override
    public Map<K, Collection<V>> zzcc() {
        Map<K, Collection<V>> result = this.map;
        if (result != null) {
            return result;
        }
        Map<K, Collection<V>> createAsMap = createAsMap();
        this.map = createAsMap;
        return createAsMap;
    }
}
