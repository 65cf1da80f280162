/*
 * Makes ValidateCardParameters parcelable by writing its eight fields to a Parcel in a fixed order
 * and reading them back in that order through CREATOR. CREATOR's constructor call rebuilds the
 * instance and reapplies the null checks on title and respondentUser. Any change to the write
 * order in writeToParcel must be mirrored in createFromParcel, or fields will be read into the
 * wrong slots.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcel;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.validate_card.result.SingleSelectCardDbToValidateRes;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import javax.annotation.Nullable;

import unnamed.SmsType;

@SuppressWarnings("ALL")
public final class AutoValue_ValidateCardParameters extends $AutoValue_ValidateCardParameters {

    public static final Creator<AutoValue_ValidateCardParameters> CREATOR
            = new Creator<AutoValue_ValidateCardParameters>() {
        @Override
        public AutoValue_ValidateCardParameters createFromParcel(final Parcel in) {
            return new AutoValue_ValidateCardParameters(
                in.readString(),
                in.readInt() == 0 ? Enum.valueOf(SmsType.class, in.readString()) : null,
                (RespondentUser) in.readParcelable(ValidateCardParameters.class.getClassLoader()),
                (SingleSelectCardDbToValidateRes.Success) in.readParcelable(ValidateCardParameters.class.getClassLoader()),
                (SelfManagementState) in.readParcelable(ValidateCardParameters.class.getClassLoader()),
                (SoftTokenManagementState) in.readParcelable(ValidateCardParameters.class.getClassLoader()),
                (LoginManagementState) in.readParcelable(ValidateCardParameters.class.getClassLoader()),
                (LoginParameters) in.readParcelable(ValidateCardParameters.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ValidateCardParameters[] newArray(final int size) {
            return new AutoValue_ValidateCardParameters[size];
        }
    };

    public AutoValue_ValidateCardParameters(
        String title,
        @Nullable SmsType smType,
        RespondentUser respondentUser,
        @Nullable SingleSelectCardDbToValidateRes.Success sucessCardDb,
        @Nullable SelfManagementState selfManagementState,
        @Nullable SoftTokenManagementState softTokenManagementState,
        @Nullable LoginManagementState loginManagementState,
        @Nullable LoginParameters loginParameters
    ) {
        super(
            title,
            smType,
            respondentUser,
            sucessCardDb,
            selfManagementState,
            softTokenManagementState,
            loginManagementState,
            loginParameters
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(title);
        // The presence flag is needed because the enum is stored by name, and a null type has no
        // name to write.
        if (smType == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(
                smType.name()
            );
        }
        // The six parcelables follow in the same order that CREATOR reads them. Null values among
        // them are carried by writeParcelable and come back as null from readParcelable.
        dest.writeParcelable(respondentUser, flags);
        dest.writeParcelable(sucessCardDb, flags);
        dest.writeParcelable(selfManagementState, flags);
        dest.writeParcelable(softTokenManagementState, flags);
        dest.writeParcelable(loginManagementState, flags);
        dest.writeParcelable(loginParameters, flags);
    }
}
