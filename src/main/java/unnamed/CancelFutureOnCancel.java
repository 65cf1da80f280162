/*
 * Cancels the wrapped future when a cancellation arrives with a cause, without interrupting it if
 * it is already running.
 */
package unnamed;

import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public final class CancelFutureOnCancel extends CancelHandler {
   @NotNull
   public final Future<?> future;

   public CancelFutureOnCancel(@NotNull Future<?> future) {
    this.future = future;
   }

   @Override
   public void onCancel(@Nullable Throwable cause) {
      // A null cause leaves the future untouched.
      if (cause != null) {
         this.future.cancel(false);
      }
   }

   @Override
   public Object invoke(Object cause) {
      // The argument must be a Throwable or null; anything else fails the cast.
      this.onCancel((Throwable)cause);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("CancelFutureOnCancel[");
      sb.append(this.future);
      sb.append(']');
      return sb.toString();
   }
}
