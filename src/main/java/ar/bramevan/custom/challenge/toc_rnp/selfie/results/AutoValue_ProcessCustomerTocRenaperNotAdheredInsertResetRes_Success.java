/*
 * Parcelable form of the not-adhered insert-reset success payload; the count and the flag travel
 * as two ints, written and read in the same fixed order.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success extends $AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success {

    public AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success(
            int failAttempts,
            boolean maxFailAttempts) {
        super(failAttempts, maxFailAttempts);
    }

    public static final Parcelable.Creator<AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success> CREATOR
            = new Parcelable.Creator<AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success>() {
        @Override
        public AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the first readInt is the count and
            // the second, compared with 1, is the flag.
            return new AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success(
                    in.readInt(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success[] newArray(int size) {
            return new AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel: count first, then 1 for true or 0 for false.
        dest.writeInt(failAttempts);
        dest.writeInt(maxFailAttempts ? 1 : 0);
    }

}
