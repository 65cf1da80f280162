/*
 * Parcelable value carrying the login state, login parameters and respondent user that
 * LoginValidateCardNavigator passes into LoginActivity.createLoginIntent. The three fields are
 * written and read as parcelables in one fixed order.
 */
package ar.bramevan.custom.login;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;

public final class AutoValue_LoginValidateCardNavigator extends $AutoValue_LoginValidateCardNavigator {

  public static final Parcelable.Creator<AutoValue_LoginValidateCardNavigator> CREATOR = new Parcelable.Creator<AutoValue_LoginValidateCardNavigator>() {
    @SuppressWarnings("unchecked")
    @Override
    public AutoValue_LoginValidateCardNavigator createFromParcel(Parcel in) {
      // Reads in the exact order writeToParcel writes (state, parameters, user); swapping either
      // side would cast one parcelable to the wrong type and fail with ClassCastException.
      return new AutoValue_LoginValidateCardNavigator(
        (LoginManagementState) in.readParcelable(LoginValidateCardNavigator.class.getClassLoader()),
        (LoginParameters) in.readParcelable(LoginValidateCardNavigator.class.getClassLoader()),
        (RespondentUser) in.readParcelable(LoginValidateCardNavigator.class.getClassLoader()));
    }

    @Override
    public AutoValue_LoginValidateCardNavigator[] newArray(int size) {
      return new AutoValue_LoginValidateCardNavigator[size];
    }
  };

  public AutoValue_LoginValidateCardNavigator(
      LoginManagementState loginManagementState,
      LoginParameters loginParameters,
      RespondentUser respondentUser) {
    super(loginManagementState, loginParameters, respondentUser);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order fixes the Parcel layout that createFromParcel depends on.
    dest.writeParcelable(loginManagementState, flags);
    dest.writeParcelable(loginParameters, flags);
    dest.writeParcelable(respondentUser, flags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
