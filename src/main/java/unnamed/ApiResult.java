/*
 * A result with two outcomes: Success, which carries a non-null JSON response, and Empty, which
 * carries nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ApiResult {
  public static final class Success extends ApiResult {
    @NotNull
    public final JsonObject response;

    public Success(@NotNull JsonObject response) {
      super();
      this.response = response;
    }
  }

  public static final class Empty extends ApiResult {
  }
}
