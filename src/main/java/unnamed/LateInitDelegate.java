/*
 * Property delegate that holds a value assigned later and refuses reads until then. getValue
 * throws IllegalStateException naming the property while the value is null, and setValue rejects
 * null, so once set the value stays non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LateInitDelegate<T> implements ReadWriteProperty<Object, T> {
  /**
   * Null means the property has not been set yet.
   */
  @Nullable
  public T value;

  @NotNull
  @Override
  public T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
    Intrinsics.checkNotNullParameter(property, "property");
    if (this.value != null) {
      return this.value;
    } else {
      throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
    }
  }

  @Override
  public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, @NotNull T value) {
    Intrinsics.checkNotNullParameter(property, "property");
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

}
