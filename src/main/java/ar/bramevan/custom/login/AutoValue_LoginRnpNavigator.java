/*
 * Makes the navigator that carries login management state, parameters and the respondent user
 * Parcelable. writeToParcel writes the three fields in a fixed order, and CREATOR reads them back
 * in that same order to rebuild an equal instance.
 */
package ar.bramevan.custom.login;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;

public final class AutoValue_LoginRnpNavigator extends $AutoValue_LoginRnpNavigator {

    public static final Parcelable.Creator<AutoValue_LoginRnpNavigator> CREATOR
            = new Parcelable.Creator<AutoValue_LoginRnpNavigator>() {
        @Override
        public AutoValue_LoginRnpNavigator createFromParcel(Parcel in) {
            // Reads must follow the write order exactly, or each parameter would receive another
            // field's data. Each read resolves the stored class through the navigator class's
            // loader. A null result makes the superclass constructor throw NullPointerException.
            return new AutoValue_LoginRnpNavigator(
                    in.<LoginManagementState>readParcelable(LoginRnpNavigator.class.getClassLoader()),
                    in.<LoginParameters>readParcelable(LoginRnpNavigator.class.getClassLoader()),
                    in.<RespondentUser>readParcelable(LoginRnpNavigator.class.getClassLoader()));
        }

        @Override
        public AutoValue_LoginRnpNavigator[] newArray(int size) {
            return new AutoValue_LoginRnpNavigator[size];
        }
    };

    public AutoValue_LoginRnpNavigator(
            LoginManagementState loginManagementState,
            LoginParameters loginParameters,
            RespondentUser respondentUser) {
        super(loginManagementState, loginParameters, respondentUser);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here sets the parcel layout that createFromParcel relies on: state, then
        // parameters, then user.
        dest.writeParcelable(loginManagementState, flags);
        dest.writeParcelable(loginParameters, flags);
        dest.writeParcelable(respondentUser, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are declared, so the contents bitmask is 0.
        return 0;
    }

}
