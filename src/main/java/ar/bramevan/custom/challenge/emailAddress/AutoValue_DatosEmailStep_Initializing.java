/*
 * Parcelable value for the step's initial state. It carries no fields, so writing to a Parcel
 * stores nothing and reading builds a new empty instance.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The email step before the summaries have loaded. It holds nothing, so all instances are equal.
 */
public final class AutoValue_DatosEmailStep_Initializing extends DatosEmailStep.Initializing {

    public static final Parcelable.Creator<AutoValue_DatosEmailStep_Initializing> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailStep_Initializing>() {
        @Override
        public AutoValue_DatosEmailStep_Initializing createFromParcel(Parcel in) {
            // Reads nothing from the Parcel, to match the empty writeToParcel. Any value written
            // there later would also have to be read here.
            return new AutoValue_DatosEmailStep_Initializing();
        }

        @Override
        public AutoValue_DatosEmailStep_Initializing[] newArray(int size) {
            return new AutoValue_DatosEmailStep_Initializing[size];
        }
    };

    /**
     * Nothing to write: the step holds no values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Initializing{}";
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any DatosEmailStep.Initializing, not only to this class. This agrees with the
        // constant hashCode of 1.
        return o == this || o instanceof DatosEmailStep.Initializing;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
