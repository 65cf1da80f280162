/*
 * Holds the four values of a successful customer contact status: an email, a phone number and a
 * verified flag for each. The constructor rejects a null email or phone number, so later code can
 * call methods on them without null checks, while the two flags are plain booleans. Equality, hash
 * and text form use all four values. The nested Builder carries boxed fields that parseSuccess
 * fills and checks before calling the parcelable subclass's constructor.
 */
package ar.bramevan.custom.challenge.sms.results;

public abstract class $AutoValue_SingleSelectCustomerStatusContactsRes_Success extends SingleSelectCustomerStatusContactsRes.Success {

  public final String customerEmail;

  public final String customerPhoneNumber;

  public final boolean emailVerifiedStatus;

  public final boolean phoneNumberVerifiedStatus;

  public $AutoValue_SingleSelectCustomerStatusContactsRes_Success(
      String customerEmail,
      String customerPhoneNumber,
      boolean emailVerifiedStatus,
      boolean phoneNumberVerifiedStatus) {
    if (customerEmail == null) {
      throw new NullPointerException("Null customerEmail");
    }
    this.customerEmail = customerEmail;
    if (customerPhoneNumber == null) {
      throw new NullPointerException("Null customerPhoneNumber");
    }
    this.customerPhoneNumber = customerPhoneNumber;
    this.emailVerifiedStatus = emailVerifiedStatus;
    this.phoneNumberVerifiedStatus = phoneNumberVerifiedStatus;
  }

  @Override
  public String toString() {
    return "Success{"
         + "customerEmail=" + customerEmail + ", "
         + "customerPhoneNumber=" + customerPhoneNumber + ", "
         + "emailVerifiedStatus=" + emailVerifiedStatus + ", "
         + "phoneNumberVerifiedStatus=" + phoneNumberVerifiedStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SingleSelectCustomerStatusContactsRes.Success) {
      // The cast assumes every Success passed in is an instance of this class; strings are
      // compared with equals, flags with ==.
      $AutoValue_SingleSelectCustomerStatusContactsRes_Success that = ($AutoValue_SingleSelectCustomerStatusContactsRes_Success) o;
      return this.customerEmail.equals(that.customerEmail)
          && this.customerPhoneNumber.equals(that.customerPhoneNumber)
          && this.emailVerifiedStatus == that.emailVerifiedStatus
          && this.phoneNumberVerifiedStatus == that.phoneNumberVerifiedStatus;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so the order of
    // fields matters; booleans contribute 1231 for true and 1237 for false, the same values
    // Boolean.hashCode uses.
    h$ *= 1000003;
    h$ ^= customerEmail.hashCode();
    h$ *= 1000003;
    h$ ^= customerPhoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= emailVerifiedStatus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= phoneNumberVerifiedStatus ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends SingleSelectCustomerStatusContactsRes.Success.Builder {
    public String customerEmail;
    public String customerPhoneNumber;
    /**
     * These are boxed so that null can mark a flag that was never set.
     */
    public Boolean emailVerifiedStatus;
    public Boolean phoneNumberVerifiedStatus;
    public Builder() {
    }
  }

}
