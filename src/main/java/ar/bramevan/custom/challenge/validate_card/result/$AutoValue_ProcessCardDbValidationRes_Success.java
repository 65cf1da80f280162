/*
 * Immutable value holding a card validation outcome: the failed attempt count, whether the maximum
 * was reached, and whether validation succeeded. Equality, hashing and toString cover exactly
 * these three fields. The nested builder uses boxed types, so an unset field reads as null, which
 * parseSuccess checks before building.
 */
package ar.bramevan.custom.challenge.validate_card.result;

public abstract class $AutoValue_ProcessCardDbValidationRes_Success extends ProcessCardDbValidationRes.Success {

  public final int failAttempts;

  public final boolean maxFailAttempts;

  public final boolean validateCardSucess;

  public $AutoValue_ProcessCardDbValidationRes_Success(
      int failAttempts,
      boolean maxFailAttempts,
      boolean validateCardSucess) {
    this.failAttempts = failAttempts;
    this.maxFailAttempts = maxFailAttempts;
    this.validateCardSucess = validateCardSucess;
  }

  @Override
  public String toString() {
    return "Success{"
        + "failAttempts=" + failAttempts + ", "
        + "maxFailAttempts=" + maxFailAttempts + ", "
        + "validateCardSucess=" + validateCardSucess
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProcessCardDbValidationRes.Success, then compares its three fields after casting
    // to this class.
    if (o instanceof ProcessCardDbValidationRes.Success) {
      $AutoValue_ProcessCardDbValidationRes_Success that = ($AutoValue_ProcessCardDbValidationRes_Success) o;
      return (this.failAttempts == that.failAttempts)
          && (this.maxFailAttempts == that.maxFailAttempts)
          && (this.validateCardSucess == that.validateCardSucess);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying before each XOR makes field order matter, so swapping the two boolean values
    // changes the hash.
    h$ *= 1000003;
    h$ ^= failAttempts;
    h$ *= 1000003;
    // Booleans hash to 1231 or 1237, the same constants Boolean.hashCode uses.
    h$ ^= maxFailAttempts ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= validateCardSucess ? 1231 : 1237;
    return h$;
  }

  public static class GeneratedSuccessBuilder extends ProcessCardDbValidationRes.Success.SuccessBuilder {
    public Integer failAttempts;
    public Boolean maxFailAttempts;
    public Boolean validateCardSucess;
  }

}
