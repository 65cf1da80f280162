/*
 * Packs the login management state, login parameters and respondent user needed by the
 * card-validation step into one immutable value. None of the three may be null. Equality, hashing
 * and text output cover all three fields in the order they are declared.
 */
package ar.bramevan.custom.login;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;

@SuppressWarnings("ALL")
public abstract class $AutoValue_LoginValidateCardNavigator extends LoginValidateCardNavigator {

  public final LoginManagementState loginManagementState;
  public final LoginParameters loginParameters;
  public final RespondentUser respondentUser;

  public $AutoValue_LoginValidateCardNavigator(
      LoginManagementState loginManagementState,
      LoginParameters loginParameters,
      RespondentUser respondentUser) {
    // Each argument is null-checked just before it is stored, so the exception message names the
    // first null argument in parameter order and no instance is created.
    if (loginManagementState == null) {
      throw new NullPointerException("Null loginManagementState");
    }
    this.loginManagementState = loginManagementState;
    if (loginParameters == null) {
      throw new NullPointerException("Null loginParameters");
    }
    this.loginParameters = loginParameters;
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginValidateCardNavigator) {
      LoginValidateCardNavigator that = (LoginValidateCardNavigator) o;
      // Requires all three fields to be equal by their own equals. Evaluation stops at the first
      // field that differs.
      return this.loginManagementState.equals((($AutoValue_LoginValidateCardNavigator) that).loginManagementState)
          && this.loginParameters.equals((($AutoValue_LoginValidateCardNavigator) that).loginParameters)
          && this.respondentUser.equals((($AutoValue_LoginValidateCardNavigator) that).respondentUser);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes in declaration order: multiply by 1000003, then XOR the next
    // hash, with int overflow wrapping. Swapping two field values therefore usually changes the
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= loginManagementState.hashCode();
    h$ *= 1000003;
    h$ ^= loginParameters.hashCode();
    h$ *= 1000003;
    h$ ^= respondentUser.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Prints the three fields in declaration order, each by its own toString.
    return "LoginValidateCardNavigator{"
        + "loginManagementState=" + loginManagementState + ", "
        + "loginParameters=" + loginParameters + ", "
        + "respondentUser=" + respondentUser
        + "}";
  }
}
