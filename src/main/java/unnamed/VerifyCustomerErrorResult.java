/*
 * Error result that carries one required CMMError, rejected at construction when null; equality,
 * hash and text all depend on that error alone.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;

public final class VerifyCustomerErrorResult extends VerifyCustomerInMacroRes.Error {

  public final CMMError error;

  public VerifyCustomerErrorResult(CMMError error) {
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyCustomerInMacroRes.Error) {
      VerifyCustomerInMacroRes.Error that = (VerifyCustomerInMacroRes.Error) o;
      return this.error.equals(((VerifyCustomerErrorResult) that).error);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Gives 1000003 XOR the error's hash.
    h *= 1000003;
    h ^= this.error.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints as Error{error=...} using the error's own toString.
    return "Error{"
        + "error=" + error
        + "}";
  }

}
