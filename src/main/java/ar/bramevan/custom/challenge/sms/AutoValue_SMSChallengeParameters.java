/*
 * Adds the Android Parcel format to the SMS challenge parameters. writeToParcel and
 * createFromParcel must handle the seven fields in the same order: title, respondentUser,
 * adhesionSavedState, an smType marker and name, then the three remaining state objects.
 */
package ar.bramevan.custom.challenge.sms;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import javax.annotation.Nullable;

import unnamed.SmsType;

public final class AutoValue_SMSChallengeParameters extends $AutoValue_SMSChallengeParameters {

    public AutoValue_SMSChallengeParameters(
            String title,
            RespondentUser respondentUser,
            @Nullable AdhesionSavedStateData adhesionSavedState,
            @Nullable SmsType smType,
            @Nullable SoftTokenManagementState softTokenManagementState,
            @Nullable LoginManagementState loginManagementState,
            @Nullable LoginParameters loginParameters) {
        // The constructor's softTokenManagementState argument is stored in the
        // softfManagementState field.
        super(title, respondentUser, adhesionSavedState, smType, softTokenManagementState,
                loginManagementState, loginParameters);
    }

    public static final Parcelable.Creator<AutoValue_SMSChallengeParameters> CREATOR
            = new Parcelable.Creator<AutoValue_SMSChallengeParameters>() {
        @Override
        public AutoValue_SMSChallengeParameters createFromParcel(Parcel in) {
            return new AutoValue_SMSChallengeParameters(
                    in.readString(),
                    (RespondentUser) in.readParcelable(SMSChallengeParameters.class.getClassLoader()),
                    (AdhesionSavedStateData) in.readParcelable(SMSChallengeParameters.class.getClassLoader()),
                    (in.readInt() == 0)
                            ? Enum.valueOf(SmsType.class, in.readString())
                            : null,
                    (SoftTokenManagementState) in.readParcelable(SMSChallengeParameters.class.getClassLoader()),
                    (LoginManagementState) in.readParcelable(SMSChallengeParameters.class.getClassLoader()),
                    (LoginParameters) in.readParcelable(SMSChallengeParameters.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_SMSChallengeParameters[] newArray(int size) {
            return new AutoValue_SMSChallengeParameters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(respondentUser, flags);
        dest.writeParcelable(adhesionSavedState, flags);
        // The marker is written before the name so the reader knows whether a string follows; for
        // the other nullable fields, writeParcelable records null on its own.
        if (smType == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(smType.name());
        }
        dest.writeParcelable(softfManagementState, flags);
        dest.writeParcelable(loginManagementState, flags);
        dest.writeParcelable(loginParameters, flags);
    }

}
