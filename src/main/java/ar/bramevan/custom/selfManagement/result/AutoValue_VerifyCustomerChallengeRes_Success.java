/*
 * Makes the fourteen-string success result of the customer challenge parcelable so it can be
 * passed between screens. writeToParcel writes each field in the constructor's parameter order,
 * and CREATOR reads fourteen strings back into the constructor in that order. Every field is a
 * String, so a missing, extra or swapped entry is not caught by the types. Reading would simply
 * shift the values: if the writer dropped signedTermsAndConditions, the reader would put
 * tokenValue into that slot.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;

public final class AutoValue_VerifyCustomerChallengeRes_Success extends $AutoValue_VerifyCustomerChallengeRes_Success {

  public static final Creator<AutoValue_VerifyCustomerChallengeRes_Success> CREATOR =
      new Creator<AutoValue_VerifyCustomerChallengeRes_Success>() {
        @Override
        public AutoValue_VerifyCustomerChallengeRes_Success createFromParcel(Parcel in) {
          // Fourteen strings, in the order writeToParcel writes them.
          return new AutoValue_VerifyCustomerChallengeRes_Success(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString());
        }

        @Override
        public AutoValue_VerifyCustomerChallengeRes_Success[] newArray(int size) {
          return new AutoValue_VerifyCustomerChallengeRes_Success[size];
        }
      };

  /**
   * Parameter order here is the parcel order; for example, the fourteenth string read becomes
   * termsAndConditionsVersion.
   */
  public AutoValue_VerifyCustomerChallengeRes_Success(
      String signedTermsAndConditions,
      String tokenValue,
      String authenticationTypeId,
      String sBirthDate,
      String identificationNumberCuit,
      String entityBV,
      String entityMIS,
      String customerFirstName,
      String identificationNumber,
      String identificationTypeMnemonic,
      String customerLastName,
      String residenceCodeMnemonic,
      String tyc,
      String termsAndConditionsVersion) {
    super(
        signedTermsAndConditions,
        tokenValue,
        authenticationTypeId,
        sBirthDate,
        identificationNumberCuit,
        entityBV,
        entityMIS,
        customerFirstName,
        identificationNumber,
        identificationTypeMnemonic,
        customerLastName,
        residenceCodeMnemonic,
        tyc,
        termsAndConditionsVersion);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null field is written as null by writeString and read back as null.
    dest.writeString(this.signedTermsAndConditions);
    dest.writeString(this.tokenValue);
    dest.writeString(this.authenticationTypeId);
    // sBirthDate travels as a string, and no date parsing happens on either side.
    dest.writeString(this.sBirthDate);
    dest.writeString(this.identificationNumberCuit);
    dest.writeString(this.entityBV);
    dest.writeString(this.entityMIS);
    dest.writeString(this.customerFirstName);
    dest.writeString(this.identificationNumber);
    dest.writeString(this.identificationTypeMnemonic);
    dest.writeString(this.customerLastName);
    dest.writeString(this.residenceCodeMnemonic);
    dest.writeString(this.tyc);
    dest.writeString(this.termsAndConditionsVersion);
  }

  /**
   * Zero, because the parcel holds only strings and no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
