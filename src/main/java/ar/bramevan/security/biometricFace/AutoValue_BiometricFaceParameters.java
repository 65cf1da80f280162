/*
 * Concrete parameters class that adds Android Parcel support. It writes the five values in
 * constructor order and reads them back through CREATOR.
 */
package ar.bramevan.security.biometricFace;

import android.os.Parcel;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.SUAuthentication;

public final class AutoValue_BiometricFaceParameters extends $AutoValue_BiometricFaceParameters {

    public AutoValue_BiometricFaceParameters(
            @Nullable ar.bramevan.communication.services.common.values.SUAuthentication suAuthentications, @Nullable ar.bramevan.security.biometricFace.BiometricFaceData biometricFaceData, boolean isBiometricFace, boolean isSchemaBiometricface, String isEnrollmentDaon) {
        super(suAuthentications, biometricFaceData, isBiometricFace, isSchemaBiometricface, isEnrollmentDaon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as ints, 1 for true and 0 for false, and the reading side treats only 1 as
     * true. The write sequence must match createFromParcel exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(suAuthentications, flags);
        dest.writeParcelable(biometricFaceData, flags);
        dest.writeInt(isBiometricFace ? 1 : 0);
        dest.writeInt(isSchemaBiometricface ? 1 : 0);
        dest.writeString(isEnrollmentDaon);
    }

    public static final Creator<AutoValue_BiometricFaceParameters> CREATOR
            = new Creator<AutoValue_BiometricFaceParameters>() {
        @Override
        public AutoValue_BiometricFaceParameters createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt fills isBiometricFace
            // and the second fills isSchemaBiometricface. Both parcelables load through the class
            // loader of BiometricFaceParameters.
            return new AutoValue_BiometricFaceParameters(
                    (SUAuthentication) in.readParcelable(BiometricFaceParameters.class.getClassLoader()), (BiometricFaceData) in.readParcelable(BiometricFaceParameters.class.getClassLoader()), in.readInt() == 1, in.readInt() == 1, in.readString()
            );
        }

        @Override
        public AutoValue_BiometricFaceParameters[] newArray(int size) {
            return new AutoValue_BiometricFaceParameters[size];
        }
    };
}
