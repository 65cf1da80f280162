/*
 * Adds Android Parcel support to the single-listener email navigator value. writeToParcel stores
 * the listener, and CREATOR rebuilds an equal navigator by reading it back with the navigator
 * class's loader.
 */
package ar.bramevan.custom.login;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public final class AutoValue_LoginEmailNavigator extends $AutoValue_LoginEmailNavigator {

    /**
     * Android looks up this static CREATOR field to recreate instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<AutoValue_LoginEmailNavigator> CREATOR
            = new Parcelable.Creator<AutoValue_LoginEmailNavigator>() {
        @Override
        public AutoValue_LoginEmailNavigator createFromParcel(Parcel in) {
            // Reads exactly the one value writeToParcel wrote. If the parcel yields a null
            // listener, the superclass constructor throws NullPointerException.
            return new AutoValue_LoginEmailNavigator(
                    in.<OnCompleteValidateEmailListener>readParcelable(LoginEmailNavigator.class.getClassLoader()));
        }

        @Override
        public AutoValue_LoginEmailNavigator[] newArray(int size) {
            return new AutoValue_LoginEmailNavigator[size];
        }
    };

    public AutoValue_LoginEmailNavigator(OnCompleteValidateEmailListener mlistener) {
        super(mlistener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the listener's class and contents, with flags passed through unchanged, so the
        // reader can locate its creator.
        dest.writeParcelable(mlistener, flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents carry no file descriptors.
        return 0;
    }

}
