/*
 * Value object carrying one boolean, with equality, hash and text based on that flag alone. equals
 * accepts only other SuccessValidation instances; hashCode XORs Boolean's hash constants, 1231 for
 * true and 1237 for false, with 1000003.
 */
package unnamed;

/**
 * Returned when the result is successful.
 */
public final class SuccessValidation extends ValidationResult.Success {

  public final boolean valid;

  public SuccessValidation(boolean valid) {
    this.valid = valid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuccessValidation) {
      ValidationResult.Success that = (ValidationResult.Success) o;
      return valid == ((SuccessValidation) that).valid;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (valid ? 1231 : 1237) ^ 1000003;
  }

  @Override
  public String toString() {
    return "Success{valid=" + valid + "}";
  }

}
