/*
 * Kotlin property read through a receiver: get and invoke take a T and yield a V, and getGetter
 * returns a PropertyGetterSupport that is itself a function from T to V.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface PropertyGetter<T, V> extends KProperty<V>, Function1<T, V> {
   V get(T receiver);

   @NotNull
   PropertyGetter.PropertyGetterSupport<T, V> getGetter();

   public interface PropertyGetterSupport<T, V> extends KProperty.a<V>, Function1<T, V> {
   }
}
