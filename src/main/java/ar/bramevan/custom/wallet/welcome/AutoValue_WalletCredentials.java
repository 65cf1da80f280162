/*
 * Parcelable form of the credentials. writeToParcel writes the four fields in a fixed order and
 * CREATOR reads them back in that same order, so the two lists must change together; the expiry
 * Date travels as a Serializable.
 */
package ar.bramevan.custom.wallet.welcome;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

// Should not be hand-edited.
public final class AutoValue_WalletCredentials extends $AutoValue_WalletCredentials {

  public AutoValue_WalletCredentials(String accessToken, String refreshToken, Date expiresIn, String jsonRaw) {
    super(accessToken, refreshToken, expiresIn, jsonRaw);
  }

  @Override
  public void writeToParcel(Parcel _dest, int _flags) {
    _dest.writeString(accessToken);
    _dest.writeString(refreshToken);
    // Written as a Serializable, so on the read side it comes back as a Serializable and is cast
    // to Date.
    _dest.writeSerializable(expiresIn);
    _dest.writeString(jsonRaw);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_WalletCredentials> CREATOR = new Parcelable.Creator<AutoValue_WalletCredentials>() {
    @Override
    public AutoValue_WalletCredentials createFromParcel(Parcel in) {
      return new AutoValue_WalletCredentials(
          in.readString() , 
          in.readString() , 
          (Date) in.readSerializable() , 
          in.readString() 
      );
    }

    @Override
    public AutoValue_WalletCredentials[] newArray(int size) {
      return new AutoValue_WalletCredentials[size];
    }
  };
}
