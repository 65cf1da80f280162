/*
 * Makes DatosEmailCompleteParameters parcelable. writeToParcel writes email, adhesionParameters
 * and showIdResumen in that order, and CREATOR reads them back in the same order to rebuild the
 * value through the parent constructor.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.adhesion.AdhesionParameters;

import javax.annotation.Nullable;

public final class AutoValue_DatosEmailCompleteParameters extends $AutoValue_DatosEmailCompleteParameters {

    public static final Parcelable.Creator<AutoValue_DatosEmailCompleteParameters> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailCompleteParameters>() {
        @Override
        public AutoValue_DatosEmailCompleteParameters createFromParcel(Parcel in) {
            // Reads must follow the write order exactly. The boolean travels as an int, where 1
            // means true and any other value means false. The class loader of
            // DatosEmailCompleteParameters is used to resolve the AdhesionParameters class.
            return new AutoValue_DatosEmailCompleteParameters(
                    in.readString(),
                    (AdhesionParameters) in.readParcelable(DatosEmailCompleteParameters.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_DatosEmailCompleteParameters[] newArray(int size) {
            return new AutoValue_DatosEmailCompleteParameters[size];
        }
    };

    public AutoValue_DatosEmailCompleteParameters(
            String email,
            @Nullable AdhesionParameters adhesionParameters,
            boolean showIdResumen
    ) {
        super(email, adhesionParameters, showIdResumen);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeParcelable(adhesionParameters, flags);
        dest.writeInt(showIdResumen ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

}
