package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The same result base as GenericBase under a second name; it extends GenericBase so its results
 * (SuccessResult, ServiceErrorResult) are GenericBase results too.
 */
public abstract class Result4<T> extends GenericBase<T> {
  public Result4() {}

  /**
   * The marker argument is ignored and may be null.
   */
  public Result4(DefaultConstructorMarker marker) {}
}
