/*
 * An immutable value pairing a RespondentUser with a SelfManagementState for
 * AdhesionSmsChallengeNavigator. Both are required, and equality and hashing use exactly these two
 * fields in that order.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public abstract class $AutoValue_AdhesionSmsChallengeNavigator extends AdhesionSmsChallengeNavigator {

  public final RespondentUser mRespondentUser;

  public final SelfManagementState mSelfManagementState;

  public $AutoValue_AdhesionSmsChallengeNavigator(
      RespondentUser mRespondentUser,
      SelfManagementState mSelfManagementState) {
    // Checks run in parameter order, so when both are null the exception names mRespondentUser.
    if (mRespondentUser == null) {
      throw new NullPointerException("Null mRespondentUser");
    }
    this.mRespondentUser = mRespondentUser;
    if (mSelfManagementState == null) {
      throw new NullPointerException("Null mSelfManagementState");
    }
    this.mSelfManagementState = mSelfManagementState;
  }

  @Override
  public String toString() {
    return "AdhesionSmsChallengeNavigator{"
        + "mRespondentUser=" + mRespondentUser + ", "
        + "mSelfManagementState=" + mSelfManagementState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdhesionSmsChallengeNavigator) {
      // The cast assumes any AdhesionSmsChallengeNavigator passed here also extends this class.
      $AutoValue_AdhesionSmsChallengeNavigator that = ($AutoValue_AdhesionSmsChallengeNavigator) o;
      return (this.mRespondentUser.equals(that.mRespondentUser))
           && (this.mSelfManagementState.equals(that.mSelfManagementState));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in a field hash. mRespondentUser goes first, so
    // swapping field order would change the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.mRespondentUser.hashCode();
    h *= 1000003;
    h ^= this.mSelfManagementState.hashCode();
    return h;
  }
}
