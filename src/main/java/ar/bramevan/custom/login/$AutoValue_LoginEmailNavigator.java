/*
 * Holds one validate-email listener as an immutable, non-null value for the email step of login.
 * Its equality, hash and text form depend only on that listener. A subclass adds Parcel support.
 */
package ar.bramevan.custom.login;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

@SuppressWarnings("ALL")
public abstract class $AutoValue_LoginEmailNavigator extends LoginEmailNavigator {

  public final OnCompleteValidateEmailListener mlistener;

  public $AutoValue_LoginEmailNavigator(
      OnCompleteValidateEmailListener mlistener) {
    // Rejecting null here lets equals, hashCode and toString use the field without further checks.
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
    if (o instanceof LoginEmailNavigator) {
      LoginEmailNavigator that = (LoginEmailNavigator) o;
      return this.mlistener.equals((($AutoValue_LoginEmailNavigator) that).mlistener);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Computes 1 * 1000003 and then XORs in the listener's hash, so a listener hash of 0 gives
    // 1000003 and a hash of 1 gives 1000002.
    h$ *= 1000003;
    h$ ^= mlistener.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LoginEmailNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }
}
