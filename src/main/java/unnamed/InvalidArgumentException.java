/*
 * FetchException subtype for bad arguments; its four constructors only forward message, optional
 * cause and optional Kind to the matching superclass constructors and add no state of their own.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvalidArgumentException extends FetchException {

  public InvalidArgumentException(@NonNull String message) {
    super(message);
  }

  public InvalidArgumentException(@NonNull String message, @NonNull Kind errorCode) {
    super(message, errorCode);
  }

  public InvalidArgumentException(@NonNull String message, @Nullable Throwable cause) {
    super(message, cause);
  }

  public InvalidArgumentException(
      @NonNull String message, @Nullable Throwable cause, @NonNull Kind errorCode) {
    super(message, cause, errorCode);
  }
}
