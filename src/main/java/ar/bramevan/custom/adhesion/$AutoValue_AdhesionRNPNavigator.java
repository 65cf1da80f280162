/*
 * An immutable value pairing a RespondentUser with a SelfManagementState for AdhesionRNPNavigator.
 * Both are required, and equality and hashing use exactly these two fields.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public abstract class $AutoValue_AdhesionRNPNavigator extends AdhesionRNPNavigator {

  public final RespondentUser respondentUser;

  public final SelfManagementState selfManagementState;

  public $AutoValue_AdhesionRNPNavigator(
      RespondentUser respondentUser,
      SelfManagementState selfManagementState) {
    // Checks run in parameter order, so when both are null the exception names respondentUser.
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
    if (selfManagementState == null) {
      throw new NullPointerException("Null selfManagementState");
    }
    this.selfManagementState = selfManagementState;
  }

  @Override
  public String toString() {
    return "AdhesionRNPNavigator{"
        + "respondentUser=" + respondentUser + ", "
        + "selfManagementState=" + selfManagementState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdhesionRNPNavigator) {
      // The cast assumes any AdhesionRNPNavigator passed here also extends this class.
      $AutoValue_AdhesionRNPNavigator that = ($AutoValue_AdhesionRNPNavigator) o;
      return (this.respondentUser.equals(that.respondentUser))
           && (this.selfManagementState.equals(that.selfManagementState));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // respondentUser is folded in first. Starting from 1 it is XORed into 1000003, then the result
    // is multiplied again before selfManagementState is XORed in.
    int h = 1;
    h *= 1000003;
    h ^= this.respondentUser.hashCode();
    h *= 1000003;
    h ^= this.selfManagementState.hashCode();
    return h;
  }
}
