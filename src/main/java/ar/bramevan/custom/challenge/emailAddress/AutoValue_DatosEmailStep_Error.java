/*
 * Parcels an Error step made of an optional Input step and a CMMError. The step is written as a
 * parcelable and the error through Java serialization, and both are read back in that order.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.CMMError;

public final class AutoValue_DatosEmailStep_Error extends $AutoValue_DatosEmailStep_Error {

    public static final Parcelable.Creator<AutoValue_DatosEmailStep_Error> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailStep_Error>() {
        @Override
        public AutoValue_DatosEmailStep_Error createFromParcel(Parcel in) {
            return new AutoValue_DatosEmailStep_Error(
                    (DatosEmailStep.Input) in.readParcelable(DatosEmailStep.Error.class.getClassLoader()),
                    (CMMError) in.readSerializable()
            );
        }

        @Override
        public AutoValue_DatosEmailStep_Error[] newArray(int size) {
            return new AutoValue_DatosEmailStep_Error[size];
        }
    };

    public AutoValue_DatosEmailStep_Error(
            @Nullable DatosEmailStep.Input inputStep,
            CMMError error
    ) {
        super(inputStep, error);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inputStep, flags);
        dest.writeSerializable(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
