/*
 * Success reply holding an email-verified flag and a token, with value equality, hashing and text
 * built from both. The final subclass adds the Parcel form.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

public abstract class $AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success extends VerifyCustomerContactsAndSendSecurityCodeRes.Success {

  public final boolean emailVerified;

  public final String token;

  /**
   * token is the emailed security code token; it is never null.
   */
  public $AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success(
      boolean emailVerified,
      String token) {
    this.emailVerified = emailVerified;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public String toString() {
    return "Success{"
         + "emailVerified=" + emailVerified + ", "
         + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof $AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success) {
      $AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success that = ($AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success) o;
      // token can be dereferenced without a null check because the constructor refuses null.
      return this.emailVerified == that.emailVerified
          && this.token.equals(that.token);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is ((1 * 1000003) ^ flag) * 1000003 ^ token.hashCode(), where the flag counts as
    // 1231 for true and 1237 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= emailVerified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    return h$;
  }

}
