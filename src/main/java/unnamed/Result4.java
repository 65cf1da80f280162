package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result4<T> {
  public Result4() {}

  /**
   * The marker argument is ignored and may be null.
   */
  public Result4(DefaultConstructorMarker marker) {}
}
