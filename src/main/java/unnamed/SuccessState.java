/*
 * Result variant holding data that was produced successfully and is non-null; it passes null to
 * its GenericBase constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SuccessState<T> extends GenericBase<T> implements CallResult<T> {
  @NotNull
  public final T data;
  
  public SuccessState(@NotNull T data) {
    super(null);
    this.data = data;
  }
}
