/*
 * Child node on an optional parent handle whose shouldRetry returns false for every cause.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonRetryingHandler extends ExceptionHandlingChildNode {

  public NonRetryingHandler(@Nullable ChildHandle parentHandle) {
    super(parentHandle);
  }

  @Override
  public boolean shouldRetry(@NotNull Throwable cause) { return false; }
}
