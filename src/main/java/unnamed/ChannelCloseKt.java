/*
 * Cancels a receive channel that has been consumed, turning any failure into the
 * CancellationException passed to cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelCloseKt {
   @NotNull
   public static final String DEFAULT_CLOSE_MESSAGE = "Channel was closed";

   @PublishedApi
   public static final void cancelConsumed(@NotNull ReceiveChannel<?> $this$cancelConsumed, @Nullable Throwable cause) {
      CancellationException cancellationException = (CancellationException)null;
      if (cause != null) {
         // A cause that is already a CancellationException is passed on as is. Any other cause is
         // wrapped in a new one with the original attached through initCause. A null cause leads
         // to cancel(null).
         cancellationException = cause instanceof CancellationException ? (CancellationException)cause : null;
         if (cancellationException == null) {
            cancellationException = new CancellationException("Channel was consumed, consumer had failed");
            cancellationException.initCause(cause);
         }
      }

      $this$cancelConsumed.cancel(cancellationException);
   }
}
