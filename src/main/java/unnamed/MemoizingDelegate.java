/*
 * Caches initializer results per key in a HashMap, computing each value on its first request and
 * registering the map with ExtKt.mappingHashes.
 */
package unnamed;

import android.databinding.tool.ext.ExtKt;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

public final class MemoizingDelegate<K,T> implements ValueTransformer<K, T> {
    public final HashMap<K, T> mapping;
    public final Function1<K, T> initializer;

    public MemoizingDelegate(final @NotNull Function1<? super K, ? extends T> initializer) {
        ObjectChecks.checkNotNull(initializer, "initializer");
        this.initializer = (Function1<K, T>) initializer;
        this.mapping = new HashMap<>();
        ExtKt.mappingHashes.add(this.mapping);
    }

    @Override
    public T transform(K arrangementId, @NotNull PropertyRef<?> property) {
        ObjectChecks.checkNotNull(property, "property");
        T value = this.mapping.get(arrangementId);
        // A null result is never cached: the lookup misses, so the initializer runs again on every
        // request for that key.
        if (value != null) {
            return value;
        }
        T key = this.initializer.invoke(arrangementId);
        this.mapping.put(arrangementId, key);
        return key;
    }
}
