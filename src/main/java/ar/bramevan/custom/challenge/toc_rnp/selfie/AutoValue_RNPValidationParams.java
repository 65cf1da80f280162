/*
 * Concrete parcelable form of the validation parameters. writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds an instance through the parent constructor by reading them
 * back in that same order, so any change to one method must be mirrored in the other.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import unnamed.SmsType;

public final class AutoValue_RNPValidationParams extends $AutoValue_RNPValidationParams {

    public AutoValue_RNPValidationParams(
            RespondentUser user,
            LivenessData livenessData,
            String frontDniToken,
            String backDniToken,
            boolean validateRetries,
            @Nullable SmsType smType,
            String documentType) {
        super(user, livenessData, frontDniToken, backDniToken, validateRetries, smType, documentType);
    }

    public static final Parcelable.Creator<AutoValue_RNPValidationParams> CREATOR
            = new Parcelable.Creator<AutoValue_RNPValidationParams>() {
        @Override
        public AutoValue_RNPValidationParams createFromParcel(Parcel in) {
            return new AutoValue_RNPValidationParams(
                    (RespondentUser) in.readParcelable(RNPValidationParams.class.getClassLoader()),
                    (LivenessData) in.readParcelable(RNPValidationParams.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? Enum.valueOf(SmsType.class, in.readString()) : null,
                    in.readString());
        }

        @Override
        public AutoValue_RNPValidationParams[] newArray(int size) {
            return new AutoValue_RNPValidationParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags along lets the nested parcelables apply the same write options.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(livenessData, flags);
        dest.writeString(frontDniToken);
        dest.writeString(backDniToken);
        dest.writeInt(validateRetries ? 1 : 0);
        // 1 marks a missing smType, 0 is followed by its name
        if (smType == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(smType.name());
        }
        dest.writeString(documentType);
    }

}
