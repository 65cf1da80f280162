package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;

/**
 * Where the e-mail step goes inside QR activation: the confirmed address is handed to the
 * activity's AccountViewModel2 as EmailSent, and ActivateQRActivity moves on to the terms. It
 * carries no state, so it parcels to nothing.
 */
public final class ActivateQREmailNavigator extends DatosEmailNavigator {

    public static final Parcelable.Creator<ActivateQREmailNavigator> CREATOR = new Parcelable.Creator<ActivateQREmailNavigator>() {
        @Override
        public ActivateQREmailNavigator createFromParcel(Parcel in) {
            return new ActivateQREmailNavigator();
        }

        @Override
        public ActivateQREmailNavigator[] newArray(int size) {
            return new ActivateQREmailNavigator[size];
        }
    };

    @Override
    public void navigate(Fragment owner, NavigationParameters parameters) {
        AccountViewModel2 viewModel = new ViewModelProvider(owner.requireActivity()).get(AccountViewModel2.class);
        viewModel.activityStep.postValue(new AccountState2.EmailSent((($AutoValue_DatosEmailCompleteParameters) parameters).email));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
