/*
 * Keeps the listener for a completed SMS validation as a required value, and bases equality,
 * hashing and the text form on that listener alone.
 */
package ar.bramevan.custom.advanceSalary;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

import unnamed.CommonHelpers;

public abstract class $AutoValue_AdvanceSalarySmsChallengeNavigator extends AdvanceSalarySmsChallengeNavigator {
  
  public final OnInsertCompleteValidateSmsListener mlistener;
  
  public $AutoValue_AdvanceSalarySmsChallengeNavigator(
      OnInsertCompleteValidateSmsListener mlistener) {
    // Null is refused so equals, hashCode and toString can call mlistener without checks.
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
    if (o instanceof AdvanceSalarySmsChallengeNavigator) {
      AdvanceSalarySmsChallengeNavigator that = (AdvanceSalarySmsChallengeNavigator) o;
      // Two navigators are equal when their listeners are equal by the listener's own equals.
      return (this.mlistener.equals((($AutoValue_AdvanceSalarySmsChallengeNavigator) that).mlistener));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1000003 ^ mlistener.hashCode(), consistent with the listener-only equality.
    h$ ^= this.mlistener.hashCode();
    return h$;
  }
  
  @Override
  public String toString() {
    // Yields "AdvanceSalarySmsChallengeNavigator{mlistener=" plus the listener's text plus "}".
    return CommonHelpers.newBuilderWithString("AdvanceSalarySmsChallengeNavigator{mlistener=")
        .append(mlistener)
        .append("}")
      .toString();
  }

}
