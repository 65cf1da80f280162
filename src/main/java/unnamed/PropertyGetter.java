package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A property whose value is read from a receiver of type T.
 */
public interface PropertyGetter<T, V> extends KProperty<V>, Invocable<T, V> {
   V get(T receiver);

   @NotNull
   PropertyGetter.PropertyGetterSupport<T, V> getGetter();

   public interface PropertyGetterSupport<T, V> extends KProperty.a<V>, Invocable<T, V> {
   }
}
