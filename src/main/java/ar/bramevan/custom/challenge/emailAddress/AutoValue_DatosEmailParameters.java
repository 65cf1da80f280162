/*
 * Parcels a DatosEmailParameters value of eleven properties: writeToParcel writes them in a fixed
 * sequence, and CREATOR reads the same sequence to call the parent constructor. Objects go as
 * nested parcelables, booleans as 0/1 ints and the int property as is. The optional LoginType enum
 * goes as a presence marker followed by its name.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import javax.annotation.Nullable;

import unnamed.LoginType;

public final class AutoValue_DatosEmailParameters extends $AutoValue_DatosEmailParameters {

    public static final Parcelable.Creator<AutoValue_DatosEmailParameters> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailParameters>() {
        @Override
        public AutoValue_DatosEmailParameters createFromParcel(Parcel in) {
            // The argument order must match the write order below. Changing only one side shifts
            // every later read onto the wrong field.
            return new AutoValue_DatosEmailParameters(
                    in.readString(),
                    (RespondentUser) in.readParcelable(DatosEmailParameters.class.getClassLoader()),
                    (DatosEmailStep.Input) in.readParcelable(DatosEmailParameters.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? LoginType.valueOf(in.readString()) : null,
                    (SelfManagementState) in.readParcelable(DatosEmailParameters.class.getClassLoader()),
                    (SoftTokenManagementState) in.readParcelable(DatosEmailParameters.class.getClassLoader()),
                    in.readInt() == 1,
                    (LoginManagementState) in.readParcelable(DatosEmailParameters.class.getClassLoader()),
                    (LoginParameters) in.readParcelable(DatosEmailParameters.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_DatosEmailParameters[] newArray(int size) {
            return new AutoValue_DatosEmailParameters[size];
        }
    };

    public AutoValue_DatosEmailParameters(
            String title,
            RespondentUser respondentUser,
            @Nullable DatosEmailStep.Input datosEmailStep,
            int smType,
            boolean wasForATM,
            @Nullable LoginType typeLogin,
            @Nullable SelfManagementState selfManagementState,
            @Nullable SoftTokenManagementState softTokenManagementState,
            boolean showIdResumen,
            @Nullable LoginManagementState loginManagementState,
            @Nullable LoginParameters loginParameters
    ) {
        super(title, respondentUser, datosEmailStep, smType, wasForATM, typeLogin, selfManagementState, softTokenManagementState, showIdResumen, loginManagementState, loginParameters);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(respondentUser, flags);
        dest.writeParcelable(datosEmailStep, flags);
        dest.writeInt(smTypeInt);
        dest.writeInt(wasForATM ? 1 : 0);
        // Writes the marker that CREATOR checks: 1 alone for null, or 0 followed by the constant's
        // name. Storing the name rather than the ordinal keeps parcels valid if the LoginType
        // constants are reordered.
        if (typeLogin == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(typeLogin.name());
        }
        dest.writeParcelable(selfManagementState, flags);
        dest.writeParcelable(softfManagementState, flags);
        // Booleans go as 1 or 0, and CREATOR treats only 1 as true.
        dest.writeInt(showIdResumen ? 1 : 0);
        dest.writeParcelable(loginManagementState, flags);
        dest.writeParcelable(loginParameters, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
