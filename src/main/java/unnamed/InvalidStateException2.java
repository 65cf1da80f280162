/*
 * Unchecked exception carrying only a message, which may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class InvalidStateException2 extends RuntimeException {
   public InvalidStateException2(@Nullable String message) {
      super(message);
   }
}
