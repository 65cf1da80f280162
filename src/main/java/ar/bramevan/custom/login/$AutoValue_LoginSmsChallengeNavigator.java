/*
 * Holds one SMS-validation listener as an immutable, non-null value for the SMS challenge step of
 * login. Its equality, hash and text form all depend on that listener alone.
 */
package ar.bramevan.custom.login;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

@SuppressWarnings("ALL")
public abstract class $AutoValue_LoginSmsChallengeNavigator extends LoginSmsChallengeNavigator {

  public final OnInsertCompleteValidateSmsListener mlistener;

  public $AutoValue_LoginSmsChallengeNavigator(
      OnInsertCompleteValidateSmsListener mlistener) {
    // Failing here on null guarantees that equals, hashCode and toString can use mlistener
    // directly.
    if (mlistener == null) {
      throw new NullPointerException("Null mlistener");
    }
    this.mlistener = mlistener;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginSmsChallengeNavigator) {
      LoginSmsChallengeNavigator that = (LoginSmsChallengeNavigator) o;
      return this.mlistener.equals((($AutoValue_LoginSmsChallengeNavigator) that).mlistener);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Computes 1 * 1000003 and then XORs in the listener's hash, so a hash of 0 yields 1000003 and
    // a hash of 1 yields 1000002.
    h$ *= 1000003;
    h$ ^= mlistener.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LoginSmsChallengeNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }
}
