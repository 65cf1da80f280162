/*
 * Immutable parcelable holder for a phone number, an envios count, an optional adhesion form and
 * an OTP-mode flag. The constructor hands every value to the superclass. Only the fields go into
 * the parcel, in the fixed order phone, envios, form, flag, and CREATOR reads them back in that
 * same order.
 */
package ar.bramevan.custom.challenge.sms;

import android.os.Parcel;

import ar.bramevan.custom.adhesion.AdhesionForm;

import javax.annotation.Nullable;

public final class AutoValue_SmsCompleteParameters extends $AutoValue_SmsCompleteParameters {
    public AutoValue_SmsCompleteParameters(
      String phone,
      int envios,
      @Nullable AdhesionForm adhesionForm,
      boolean isFromOtpModo) {
    super(phone, envios, adhesionForm, isFromOtpModo);
  }

  public static final Creator<AutoValue_SmsCompleteParameters> CREATOR
      = new Creator<AutoValue_SmsCompleteParameters>() {
    @Override
    public AutoValue_SmsCompleteParameters createFromParcel(Parcel in) {
      // The reads must follow writeToParcel's order exactly, since a parcel has no field names and
      // a shifted read would mix up the values.
      return new AutoValue_SmsCompleteParameters(
          in.readString(),
          in.readInt(),
          (AdhesionForm) in.readParcelable(SmsCompleteParameters.class.getClassLoader()),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_SmsCompleteParameters[] newArray(int size) {
      return new AutoValue_SmsCompleteParameters[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(phone);
    dest.writeInt(envios);
    dest.writeParcelable(adhesionForm, flags);
    // The flag is stored as 1 or 0 because createFromParcel rebuilds it by comparing the int with
    // 1.
    dest.writeInt(isFromOtpModo ? 1 : 0);
  }
}
