/*
 * An immutable value pairing a SelfManagementState with a RespondentUser for
 * AdhesionDatosEmailNavigator. Both are required, and equality and hashing use exactly these two
 * fields.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public abstract class $AutoValue_AdhesionDatosEmailNavigator extends AdhesionDatosEmailNavigator {

  public final SelfManagementState mSelfManagementState;

  public final RespondentUser mRespondentUser;

  public $AutoValue_AdhesionDatosEmailNavigator(
      SelfManagementState mSelfManagementState,
      RespondentUser mRespondentUser) {
    // Checks run in parameter order, so when both are null the exception names
    // mSelfManagementState.
    if (mSelfManagementState == null) {
      throw new NullPointerException("Null mSelfManagementState");
    }
    this.mSelfManagementState = mSelfManagementState;
    if (mRespondentUser == null) {
      throw new NullPointerException("Null mRespondentUser");
    }
    this.mRespondentUser = mRespondentUser;
  }

  @Override
  public String toString() {
    return "AdhesionDatosEmailNavigator{"
        + "mSelfManagementState=" + mSelfManagementState + ", "
        + "mRespondentUser=" + mRespondentUser
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The cast assumes any AdhesionDatosEmailNavigator passed here also extends this class.
    if (o instanceof AdhesionDatosEmailNavigator) {
      $AutoValue_AdhesionDatosEmailNavigator that = ($AutoValue_AdhesionDatosEmailNavigator) o;
      return (this.mSelfManagementState.equals(that.mSelfManagementState))
           && (this.mRespondentUser.equals(that.mRespondentUser));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field hash. Starting from 1, the first
    // field is XORed into 1000003, so field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.mSelfManagementState.hashCode();
    h *= 1000003;
    h ^= this.mRespondentUser.hashCode();
    return h;
  }
}
