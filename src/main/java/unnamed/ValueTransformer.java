/*
 * Turns a target object and a Kotlin property into a value of type V.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.KProperty;

public interface ValueTransformer<T, V> {
   V transform(T target, @NotNull KProperty<?> property);
}
