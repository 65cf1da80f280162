/*
 * Kotlin property reflection type whose value is read with get or by invoking it as a
 * zero-argument function. It also exposes a getter of the same kind and a delegate that may be
 * null.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface PropertyAccessor4<V> extends KProperty<V>, Function0<V> {
    V get();

    @SinceKotlin(
        version = "1.1"
    )
    @Nullable
    Object getDelegate();

    @NotNull
    PropertyGetter<V> getGetter();

    public interface PropertyGetter<V> extends KProperty.Getter<V>, Function0<V> {
    }
}
