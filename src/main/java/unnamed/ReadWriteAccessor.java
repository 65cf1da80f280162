/*
 * A property delegate contract that reads through transform and writes through setValue, each
 * given the owner and the KProperty.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.KProperty;

public interface ReadWriteAccessor<T, V> extends ValueTransformer<T, V> {
    @Override
    V transform(T thisRef, @NotNull KProperty<?> property);

    void setValue(T thisRef, @NotNull KProperty<?> property, V value);
}
