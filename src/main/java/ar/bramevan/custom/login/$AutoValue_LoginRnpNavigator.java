/*
 * Bundles a login management state, login parameters and a respondent user as one immutable triple
 * that is never null. Comparing, hashing and printing use all three fields in declaration order. A
 * subclass in this package supplies the Parcel reading and writing.
 */
package ar.bramevan.custom.login;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;

@SuppressWarnings("ALL")
public abstract class $AutoValue_LoginRnpNavigator extends LoginRnpNavigator {

  public final LoginManagementState loginManagementState;
  public final LoginParameters loginParameters;
  public final RespondentUser respondentUser;

  public $AutoValue_LoginRnpNavigator(
      LoginManagementState loginManagementState,
      LoginParameters loginParameters,
      RespondentUser respondentUser) {
    // Arguments are checked and stored one at a time, so when several are null the exception names
    // the first one in parameter order.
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
    if (o instanceof LoginRnpNavigator) {
      LoginRnpNavigator that = (LoginRnpNavigator) o;
      // Two navigators are equal only when all three fields are equal by their own equals. The &&
      // stops at the first mismatch.
      return this.loginManagementState.equals((($AutoValue_LoginRnpNavigator) that).loginManagementState)
          && this.loginParameters.equals((($AutoValue_LoginRnpNavigator) that).loginParameters)
          && this.respondentUser.equals((($AutoValue_LoginRnpNavigator) that).respondentUser);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and then XORs in the next field's hash, wrapping on int
    // overflow. With field hashes 1, 0, 0 the steps give 1000002, then 1000002 * 1000003, then
    // that times 1000003, so the field order changes the result.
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
    // The text lists all three fields in declaration order, using each field's own toString.
    return "LoginRnpNavigator{"
        + "loginManagementState=" + loginManagementState + ", "
        + "loginParameters=" + loginParameters + ", "
        + "respondentUser=" + respondentUser
        + "}";
  }
}
