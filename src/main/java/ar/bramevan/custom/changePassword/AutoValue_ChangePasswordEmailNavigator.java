/*
 * Makes the email navigator Parcelable so it can travel in a Bundle. writeToParcel stores only the
 * listener, and CREATOR reads it back through the constructor, which rejects null again. The
 * listener is read with ChangePasswordEmailNavigator's class loader, so its concrete class must be
 * loadable from there.
 */
package ar.bramevan.custom.changePassword;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public final class AutoValue_ChangePasswordEmailNavigator extends $AutoValue_ChangePasswordEmailNavigator {

    public static final Parcelable.Creator<AutoValue_ChangePasswordEmailNavigator> CREATOR
            = new Parcelable.Creator<AutoValue_ChangePasswordEmailNavigator>() {
        @Override
        public AutoValue_ChangePasswordEmailNavigator createFromParcel(Parcel in) {
            // Reads the one value writeToParcel wrote; any field added to one side must be added
            // to the other in the same order.
            return new AutoValue_ChangePasswordEmailNavigator(
                    in.readParcelable(ChangePasswordEmailNavigator.class.getClassLoader()));
        }

        @Override
        public AutoValue_ChangePasswordEmailNavigator[] newArray(int size) {
            return new AutoValue_ChangePasswordEmailNavigator[size];
        }
    };

    public AutoValue_ChangePasswordEmailNavigator(OnCompleteValidateEmailListener mlistener) {
        super(mlistener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mlistener, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

}
