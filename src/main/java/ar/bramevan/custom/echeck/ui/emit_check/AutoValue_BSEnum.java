/*
 * Makes the six-string value class from its superclass parcelable, so it can travel in Intents and
 * Bundles. writeToParcel writes mnemonic, shortDesc, longDesc, originalCodes, id and name in that
 * order. CREATOR reads six strings back into the constructor in that same order. Adding, removing
 * or reordering a field must change both sides together, or the values land in the wrong fields.
 */
package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_BSEnum extends $AutoValue_BSEnum {

  public AutoValue_BSEnum(
      String mnemonic,
      String shortDesc,
      String longDesc,
      String originalCodes,
      String id,
      String name) {
    super(mnemonic, shortDesc, longDesc, originalCodes, id, name);
  }

  public static final Parcelable.Creator<AutoValue_BSEnum> CREATOR
      = new Parcelable.Creator<AutoValue_BSEnum>() {
    @Override
    public AutoValue_BSEnum createFromParcel(Parcel in) {
      // The six strings are read in the order writeToParcel writes them.
      return new AutoValue_BSEnum(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_BSEnum[] newArray(int size) {
      return new AutoValue_BSEnum[size];
    }
  };

  /**
   * Zero, because the parcel holds only strings and no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeString and readString both carry null, so any of the six fields may be null and comes
    // back null.
    dest.writeString(mnemonic);
    dest.writeString(shortDesc);
    dest.writeString(longDesc);
    dest.writeString(originalCodes);
    dest.writeString(id);
    dest.writeString(name);
  }

}
