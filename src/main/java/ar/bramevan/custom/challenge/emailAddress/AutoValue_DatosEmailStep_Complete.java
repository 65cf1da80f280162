/*
 * Parcels a Complete step. email, adhesionParameters, a nested rollback step and showIdResumen are
 * written in that order, and CREATOR reads them back in the same order.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.custom.adhesion.AdhesionParameters;

public final class AutoValue_DatosEmailStep_Complete extends $AutoValue_DatosEmailStep_Complete {

    public static final Parcelable.Creator<AutoValue_DatosEmailStep_Complete> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailStep_Complete>() {
        @Override
        public AutoValue_DatosEmailStep_Complete createFromParcel(Parcel in) {
            return new AutoValue_DatosEmailStep_Complete(
                    in.readString(),
                    (AdhesionParameters) in.readParcelable(DatosEmailStep.Complete.class.getClassLoader()),
                    (DatosEmailStep) in.readParcelable(DatosEmailStep.Complete.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_DatosEmailStep_Complete[] newArray(int size) {
            return new AutoValue_DatosEmailStep_Complete[size];
        }
    };

    public AutoValue_DatosEmailStep_Complete(
            String email,
            @Nullable AdhesionParameters adhesionParameters,
            @Nullable DatosEmailStep rollback,
            boolean showIdResumen
    ) {
        super(email, adhesionParameters, rollback, showIdResumen);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeParcelable(adhesionParameters, flags);
        // A null rollback is written as a null parcelable and read back as null, matching its
        // @Nullable parameter.
        dest.writeParcelable(rollback, flags);
        dest.writeInt(showIdResumen ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
