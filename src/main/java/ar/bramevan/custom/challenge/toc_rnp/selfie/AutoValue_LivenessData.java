/*
 * Concrete parcelable form of the liveness pair: it reuses the parent constructor and writes or
 * reads the two strings through an Android Parcel.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_LivenessData extends $AutoValue_LivenessData {

    public AutoValue_LivenessData(
            String b64Image,
            String livenessToken) {
        super(b64Image, livenessToken);
    }

    public static final Parcelable.Creator<AutoValue_LivenessData> CREATOR
            = new Parcelable.Creator<AutoValue_LivenessData>() {
        @Override
        public AutoValue_LivenessData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first readString yields b64Image and
            // the second yields livenessToken, matching the order writeToParcel uses.
            return new AutoValue_LivenessData(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_LivenessData[] newArray(int size) {
            return new AutoValue_LivenessData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b64Image);
        dest.writeString(livenessToken);
    }

}
