/*
 * Makes the card-side value Parcelable. writeToParcel writes the image, token and result code in
 * that order, and CREATOR reads them back in the same order into a new instance.
 */
package ar.bramevan.custom.challenge.toc_rnp.id_card;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_AutoCaptureSideDataCard extends $AutoValue_AutoCaptureSideDataCard {
  public static final Parcelable.Creator<AutoValue_AutoCaptureSideDataCard> CREATOR
      = new Parcelable.Creator<AutoValue_AutoCaptureSideDataCard>() {
    @Override
    public AutoValue_AutoCaptureSideDataCard createFromParcel(Parcel in) {
      // The reads must follow the write order in writeToParcel. A null string read here makes the
      // superclass constructor throw NullPointerException.
      return new AutoValue_AutoCaptureSideDataCard(
          in.readString(),
          in.readString(),
          in.readInt());
    }

    @Override
    public AutoValue_AutoCaptureSideDataCard[] newArray(int size) {
      return new AutoValue_AutoCaptureSideDataCard[size];
    }
  };

  public AutoValue_AutoCaptureSideDataCard(
      String b64Image,
      String token,
      int resultCode) {
    super(b64Image, token, resultCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(b64Image);
    dest.writeString(token);
    dest.writeInt(resultCode);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }
}
