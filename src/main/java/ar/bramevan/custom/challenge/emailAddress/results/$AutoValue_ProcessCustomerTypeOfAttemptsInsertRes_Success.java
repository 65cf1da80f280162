/*
 * Holds a success reply with two values, failAttempts and maxFailAttempts, and gives them value
 * equality, hashing and text. The final subclass adds the Parcel form, and the Builder only holds
 * boxed copies of the same two fields.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import unnamed.CommonHelpers;

public abstract class $AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success extends ProcessCustomerTypeOfAttemptsInsertRes.Success {

  public final int failAttempts;
  public final boolean maxFailAttempts;

  public $AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success(
      int failAttempts,
      boolean maxFailAttempts) {
    this.failAttempts = failAttempts;
    this.maxFailAttempts = maxFailAttempts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProcessCustomerTypeOfAttemptsInsertRes.Success) {
      $AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success that = ($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) o;
      return (this.failAttempts == that.failAttempts)
           && (this.maxFailAttempts == that.maxFailAttempts);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in as h = (h * 1000003) ^ value. With failAttempts 2, the first round
    // gives 1000003 ^ 2 = 1000001. The next multiply can wrap past the int range, which does no
    // harm to a hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= failAttempts;
    h$ *= 1000003;
    // The boolean counts as 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= maxFailAttempts ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendBooleanAndToString(CommonHelpers.newStringBuilder("Success{failAttempts=")
        .append(failAttempts).append(", maxFailAttempts="), maxFailAttempts, "}");
  }

  public static class Builder extends ProcessCustomerTypeOfAttemptsInsertRes.Success.Builder {
    public Integer failAttempts;
    public Boolean maxFailAttempts;
  }

}
