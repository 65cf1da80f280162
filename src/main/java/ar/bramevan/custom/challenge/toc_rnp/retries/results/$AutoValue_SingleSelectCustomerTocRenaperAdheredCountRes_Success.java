/*
 * Immutable success result for the adhered count: the number of failed attempts, stored as
 * failAttemptsTocRenaper, and a flag for whether the maximum was reached. It compares, hashes and
 * prints by those two values. The nested Builder holds the same properties boxed, so null marks
 * one that was never set.
 */
package ar.bramevan.custom.challenge.toc_rnp.retries.results;

import unnamed.CommonHelpers;

public abstract class $AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success extends SingleSelectCustomerTocRenaperAdheredCountRes.Success {

  public final int failAttemptsTocRenaper;
  public final boolean maxFailAttempts;

  public $AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success(
      int failAttemptsTocRenaper,
      boolean maxFailAttempts) {
    this.failAttemptsTocRenaper = failAttemptsTocRenaper;
    this.maxFailAttempts = maxFailAttempts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SingleSelectCustomerTocRenaperAdheredCountRes.Success) {
      $AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success that = ($AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success) o;
      // Equal only when both the count and the flag match; the flag alone never makes two results
      // equal.
      return (this.failAttemptsTocRenaper == that.failAttemptsTocRenaper)
           && (this.maxFailAttempts == that.maxFailAttempts);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The count is XOR-ed in after the first multiply by 1000003. The boolean is then folded in as
    // 1231 for true or 1237 for false.
    h$ ^= failAttemptsTocRenaper;
    h$ *= 1000003;
    h$ ^= maxFailAttempts ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendBooleanAndToString(CommonHelpers.newStringBuilder("Success{failAttemptsTocRenaper=")
        .append(failAttemptsTocRenaper).append(", maxFailAttempts="), maxFailAttempts, "}");
  }

  /**
   * Boxed fields start null and are filled by parseSuccess before it builds the Parcelable
   * success.
   */
  public static class Builder extends SingleSelectCustomerTocRenaperAdheredCountRes.Success.Builder {
    public Integer failAttemptsTocRenaper;
    public Boolean maxFailAttempts;
  }

}
