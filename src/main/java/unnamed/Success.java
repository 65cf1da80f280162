/*
 * Holder for a successful result that keeps the non-null data and passes null to the base holder.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Success<T> extends AbstractHolder<T> {
   @NotNull
   public final T data;

   public Success(@NotNull T data) {
      super(null);
      this.data = data;
   }
}
