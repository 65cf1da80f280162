/*
 * Adds Parcelable support to the six-string terms-and-conditions value class from its superclass.
 * writeToParcel writes channel, creation date, language, id, text and version in that order.
 * CREATOR feeds six strings read back to the constructor in that same order. Since every field is
 * a String, reordering one side only would silently swap values, for example putting the text into
 * the id.
 */
package ar.bramevan.custom.login.result;

import android.os.Parcel;

public final class AutoValue_TermsAndConditions extends $AutoValue_TermsAndConditions {

  public static final Creator<AutoValue_TermsAndConditions> CREATOR =
      new Creator<AutoValue_TermsAndConditions>() {
        @Override
        public AutoValue_TermsAndConditions createFromParcel(Parcel in) {
          // The strings come back in the order writeToParcel writes them.
          return new AutoValue_TermsAndConditions(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString());
        }

        @Override
        public AutoValue_TermsAndConditions[] newArray(int size) {
          return new AutoValue_TermsAndConditions[size];
        }
      };

  public AutoValue_TermsAndConditions(
      String channelMnemonic,
      String createDate,
      String languageMnemonic,
      String termsAndConditionsId,
      String termsAndConditionsText,
      String termsAndConditionsVersion) {
    super(
        channelMnemonic,
        createDate,
        languageMnemonic,
        termsAndConditionsId,
        termsAndConditionsText,
        termsAndConditionsVersion);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.channelMnemonic);
    // The creation date travels as a string and is not parsed on either side.
    dest.writeString(this.createDate);
    dest.writeString(this.languageMnemonic);
    dest.writeString(this.termsAndConditionsId);
    // The whole terms text is written into the parcel, so its length counts toward the Binder
    // transaction size limit when this object rides in an Intent or Bundle.
    dest.writeString(this.termsAndConditionsText);
    dest.writeString(this.termsAndConditionsVersion);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
