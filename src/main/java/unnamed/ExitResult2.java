/*
 * Immutable result holding one success flag. Equality looks only at isSuccess, so it equals any
 * FlaggedResult with the same flag.
 */
package unnamed;

public final class ExitResult2 extends CheckResult.FlaggedResult {
  public final boolean success;

  public ExitResult2(boolean success) {
    this.success = success;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckResult.FlaggedResult) {
      CheckResult.FlaggedResult that = (CheckResult.FlaggedResult) o;
      if (this.success != that.isSuccess()) return false;
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The multiplier is applied to 1 before the flag is mixed in, so true hashes as 1000003 ^ 1231
    // and false as 1000003 ^ 1237.
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "Exit{"
        + "success=" + success
        + "}";
  }

}
