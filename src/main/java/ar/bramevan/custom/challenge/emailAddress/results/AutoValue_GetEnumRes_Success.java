/*
 * Parcelable form of a successful enum lookup: the list of BSEnum values is written as a generic
 * list and read back into a new instance.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

public final class AutoValue_GetEnumRes_Success extends $AutoValue_GetEnumRes_Success {

    public static final Parcelable.Creator<AutoValue_GetEnumRes_Success> CREATOR
            = new Parcelable.Creator<AutoValue_GetEnumRes_Success>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_GetEnumRes_Success createFromParcel(Parcel in) {
            // readArrayList returns a raw list, which is why the unchecked cast is needed. The
            // class loader passed in is the one the Parcel uses to rebuild the list's elements.
            return new AutoValue_GetEnumRes_Success(
                    (List<BSEnum>) in.readArrayList(GetEnumRes.Success.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetEnumRes_Success[] newArray(int size) {
            return new AutoValue_GetEnumRes_Success[size];
        }
    };

    public AutoValue_GetEnumRes_Success(List<BSEnum> enumList) {
        super(enumList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element according to its own type, so every element must be
        // something a Parcel can write. The reading side uses readArrayList to match.
        dest.writeList(enumList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
