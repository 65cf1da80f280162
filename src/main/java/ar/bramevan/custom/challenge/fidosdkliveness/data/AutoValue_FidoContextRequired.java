/*
 * Adds the Android Parcel format to the FidoContextRequired value: the identificationFido string
 * followed by the name of the SmsType constant.
 */
package ar.bramevan.custom.challenge.fidosdkliveness.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SmsType;

public final class AutoValue_FidoContextRequired extends $AutoValue_FidoContextRequired {

    public AutoValue_FidoContextRequired(
            String identificationFido,
            SmsType smType) {
        super(identificationFido, smType);
    }

    public static final Parcelable.Creator<AutoValue_FidoContextRequired> CREATOR
            = new Parcelable.Creator<AutoValue_FidoContextRequired>() {
        @Override
        public AutoValue_FidoContextRequired createFromParcel(Parcel in) {
            return new AutoValue_FidoContextRequired(
                    in.readString(),
                    Enum.valueOf(SmsType.class, in.readString())
            );
        }

        @Override
        public AutoValue_FidoContextRequired[] newArray(int size) {
            return new AutoValue_FidoContextRequired[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identificationFido);
        // No null marker is written because the constructor already rules out a null smType.
        dest.writeString(smType.name());
    }

}
