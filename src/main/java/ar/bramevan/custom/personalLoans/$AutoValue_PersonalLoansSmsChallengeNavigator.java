/*
 * Holds the listener that receives the SMS challenge result and gives the navigator value
 * semantics, comparing, hashing and printing it by that single listener. The constructor rejects
 * null, so mlistener is non-null in every other method.
 */
package ar.bramevan.custom.personalLoans;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public abstract class $AutoValue_PersonalLoansSmsChallengeNavigator extends PersonalLoansSmsChallengeNavigator {

  public final OnInsertCompleteValidateSmsListener mlistener;

  public $AutoValue_PersonalLoansSmsChallengeNavigator(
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
    if (o instanceof PersonalLoansSmsChallengeNavigator) {
      PersonalLoansSmsChallengeNavigator that = (PersonalLoansSmsChallengeNavigator) o;
      return this.mlistener.equals((($AutoValue_PersonalLoansSmsChallengeNavigator) that).mlistener);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The hash is (1 × 1000003) XOR the listener's hash; a listener hash of 0 gives 1000003.
    h$ ^= mlistener.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PersonalLoansSmsChallengeNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }
}
