/*
 * Holds the single listener of a RenewLoansSmsChallengeNavigator and rejects null at construction.
 * Equality, hash and text form all rest on that listener alone.
 */
package ar.bramevan.custom.renewLoan.ui;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public abstract class $AutoValue_RenewLoansSmsChallengeNavigator extends RenewLoansSmsChallengeNavigator {

  public final OnInsertCompleteValidateSmsListener mlistener;

  public $AutoValue_RenewLoansSmsChallengeNavigator(
      OnInsertCompleteValidateSmsListener mlistener) {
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
    if (o instanceof RenewLoansSmsChallengeNavigator) {
      RenewLoansSmsChallengeNavigator that = (RenewLoansSmsChallengeNavigator) o;
      // The cast expects the other navigator to extend this class, as instances built through
      // AutoValue_RenewLoansSmsChallengeNavigator do.
      return (this.mlistener.equals((($AutoValue_RenewLoansSmsChallengeNavigator) that).mlistener));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With one field, the hash is 1000003 XOR the listener's hash.
    h *= 1000003;
    h ^= this.mlistener.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RenewLoansSmsChallengeNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }
}
