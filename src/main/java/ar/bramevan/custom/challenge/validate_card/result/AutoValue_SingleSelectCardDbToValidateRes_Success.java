/*
 * Concrete Parcelable form of the card lookup result. Each string is preceded by an int marker: 0
 * followed by the string when present, or a lone 1 when null. hasCard comes last as 1 or 0. For
 * example, operationId "A" with every other string null and hasCard true writes 0, "A", then six 1
 * markers, then a final 1.
 */
package ar.bramevan.custom.challenge.validate_card.result;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

public final class AutoValue_SingleSelectCardDbToValidateRes_Success extends $AutoValue_SingleSelectCardDbToValidateRes_Success {

  public static final Parcelable.Creator<AutoValue_SingleSelectCardDbToValidateRes_Success> CREATOR =
      new Parcelable.Creator<AutoValue_SingleSelectCardDbToValidateRes_Success>() {
        @Override
        public AutoValue_SingleSelectCardDbToValidateRes_Success createFromParcel(Parcel in) {
          return new AutoValue_SingleSelectCardDbToValidateRes_Success(
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 1);
        }

        @Override
        public AutoValue_SingleSelectCardDbToValidateRes_Success[] newArray(int size) {
          return new AutoValue_SingleSelectCardDbToValidateRes_Success[size];
        }
      };

  public AutoValue_SingleSelectCardDbToValidateRes_Success(
      @Nullable String operationId,
      @Nullable String subproductMnemonic,
      @Nullable String subproductShortDesc,
      @Nullable String subproductLongDesc,
      @Nullable String brandMnemonic,
      @Nullable String sCardTypeId,
      @Nullable String cardLongDesc,
      boolean hasCard) {
    super(operationId, subproductMnemonic, subproductShortDesc, subproductLongDesc, brandMnemonic, sCardTypeId, cardLongDesc, hasCard);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Marker 1 with no string for null, and marker 0 followed by the string otherwise. Each field
    // below follows the same pattern.
    if (operationId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(operationId);
    }
    if (subproductMnemonic == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(subproductMnemonic);
    }
    if (subproductShortDesc == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(subproductShortDesc);
    }
    if (subproductLongDesc == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(subproductLongDesc);
    }
    if (brandMnemonic == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(brandMnemonic);
    }
    if (sCardTypeId == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sCardTypeId);
    }
    if (cardLongDesc == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cardLongDesc);
    }
    // hasCard is written last, with no marker, because it cannot be null.
    dest.writeInt(hasCard ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
