/*
 * Makes the user-and-unlocking success result Parcelable. writeToParcel stores three ints, in the
 * order failAttempts, maxFailAttempts and changePassSucess, with each boolean written as 1 or 0.
 * CREATOR reads them back in the same order and treats only 1 as true.
 */
package ar.bramevan.custom.changePassword.result;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success extends $AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success {

    public static final Parcelable.Creator<AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success> CREATOR
            = new Parcelable.Creator<AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success>() {
        @Override
        public AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success createFromParcel(Parcel in) {
            return new AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success(
                    in.readInt(), in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success[] newArray(int size) {
            return new AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success[size];
        }
    };

    public AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success(int failAttempts, boolean maxFailAttempts, boolean changePassSucess) {
        super(failAttempts, maxFailAttempts, changePassSucess);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in createFromParcel above.
        dest.writeInt(this.failAttempts);
        dest.writeInt(this.maxFailAttempts ? 1 : 0);
        dest.writeInt(this.changePassSucess ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
