/*
 * Immutable value holding the three attempt-related fields of a Success result, with equality,
 * hashing and text built from exactly those fields. Concrete subclasses add Parcel support, and
 * the public final fields are set once by the constructor.
 */
package ar.bramevan.security.biometricFace.Result;

public abstract class $AutoValue_AssignAuthenticationSchemaByUserRes_Success extends AssignAuthenticationSchemaByUserRes.Success {

  public final int failAttempts;

  public final boolean maxFailAttempts;

  public final boolean validateCardSucess;

  public $AutoValue_AssignAuthenticationSchemaByUserRes_Success(
      int failAttempts,
      boolean maxFailAttempts,
      boolean validateCardSucess) {
    this.failAttempts = failAttempts;
    this.maxFailAttempts = maxFailAttempts;
    this.validateCardSucess = validateCardSucess;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Success, then casts it to this base type so the three fields can be compared
    // directly.
    if (o instanceof AssignAuthenticationSchemaByUserRes.Success) {
      AssignAuthenticationSchemaByUserRes.Success that = (AssignAuthenticationSchemaByUserRes.Success) o;
      $AutoValue_AssignAuthenticationSchemaByUserRes_Success other = ($AutoValue_AssignAuthenticationSchemaByUserRes_Success) that;
      return (this.failAttempts == other.failAttempts)
           && (this.maxFailAttempts == other.maxFailAttempts)
           && (this.validateCardSucess == other.validateCardSucess);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and XORs in one field, and booleans use 1231/1237
    // as Boolean.hashCode does. Example: with failAttempts 2, the first field step gives 1000003 ^
    // 2 = 1000001.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= failAttempts;
    h$ *= 1000003;
    h$ ^= maxFailAttempts ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= validateCardSucess ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "Success{"
        + "failAttempts=" + failAttempts + ", "
        + "maxFailAttempts=" + maxFailAttempts + ", "
        + "validateCardSucess=" + validateCardSucess
        + "}";
  }

}
