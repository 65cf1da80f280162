/*
 * Holds a successful loan validation result: whether lending is allowed and a non-null source
 * code. equals, hashCode and toString are all based on those two fields.
 */
package unnamed;

public final class LoanValidationSuccess extends ValidationResult2.ValidResult {

  public final boolean validToLoan;
  public final String sourceCode;

  public LoanValidationSuccess(boolean validToLoan, String sourceCode) {
    this.validToLoan = validToLoan;
    // Rejecting null here lets equals and hashCode call sourceCode methods without further checks.
    if (sourceCode == null) {
      throw new NullPointerException("Null sourceCode");
    }
    this.sourceCode = sourceCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidationResult2.ValidResult) {
      ValidationResult2.ValidResult that = (ValidationResult2.ValidResult) o;
      return (this.validToLoan == ((LoanValidationSuccess) that).validToLoan)
          && (this.sourceCode.equals(((LoanValidationSuccess) that).sourceCode));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= (this.validToLoan) ? 1231 : 1237;
    h *= 1000003;
    h ^= this.sourceCode.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Success{"
        + "validToLoan=" + validToLoan + ", "
        + "sourceCode=" + sourceCode
        + "}";
  }

}
