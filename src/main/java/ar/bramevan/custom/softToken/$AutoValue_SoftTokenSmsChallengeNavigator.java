/*
 * Value base for SoftTokenSmsChallengeNavigator that holds one non-null SMS-insert listener;
 * equality, hash code and string form depend only on that listener, and the concrete subclass adds
 * the Parcelable methods.
 */
package ar.bramevan.custom.softToken;

import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener;

public abstract class $AutoValue_SoftTokenSmsChallengeNavigator extends SoftTokenSmsChallengeNavigator {

  public final OnInsertCompleteValidateSmsListener mlistener;

  public $AutoValue_SoftTokenSmsChallengeNavigator(
      OnInsertCompleteValidateSmsListener mlistener) {
    // Rejecting null here lets equals and hashCode dereference mlistener without checks.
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
    if (o instanceof SoftTokenSmsChallengeNavigator) {
      SoftTokenSmsChallengeNavigator that = (SoftTokenSmsChallengeNavigator) o;
      return (this.mlistener.equals((($AutoValue_SoftTokenSmsChallengeNavigator) that).mlistener));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XOR-ing, so the result is 1000003 ^
    // mlistener.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.mlistener.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SoftTokenSmsChallengeNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }
}
