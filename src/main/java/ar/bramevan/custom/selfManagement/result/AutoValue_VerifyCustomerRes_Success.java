/*
 * Parcelable form of the verify-customer success result: fourteen strings describing the person,
 * keys and onboarding identifiers, followed by four optional objects (BasicIndividualData,
 * Customer, Address, ContactPhone). writeToParcel writes every string and then every object in
 * constructor order, and CREATOR's createFromParcel reads them back in the same order and hands
 * them positionally to the constructor. Because the strings share one type, a reordering on either
 * side would not fail; it would silently move values between fields, so the constructor, the
 * writer and the reader have to change together.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.BasicIndividualData;
import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.Customer;

import javax.annotation.Nullable;

public final class AutoValue_VerifyCustomerRes_Success extends $AutoValue_VerifyCustomerRes_Success {

  public static final Creator<AutoValue_VerifyCustomerRes_Success> CREATOR =
      new Creator<AutoValue_VerifyCustomerRes_Success>() {
        @Override
        public AutoValue_VerifyCustomerRes_Success createFromParcel(Parcel in) {
          // Fourteen readString calls map to birthDate through residenceCodeMnemonic, then four
          // readParcelable calls with the Success class loader map to basicIndividualData,
          // customer, address and contactPhone.
          return new AutoValue_VerifyCustomerRes_Success(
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
              in.readString(),
              in.readParcelable(VerifyCustomerRes.Success.class.getClassLoader()),
              in.readParcelable(VerifyCustomerRes.Success.class.getClassLoader()),
              in.readParcelable(VerifyCustomerRes.Success.class.getClassLoader()),
              in.readParcelable(VerifyCustomerRes.Success.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_VerifyCustomerRes_Success[] newArray(int size) {
          return new AutoValue_VerifyCustomerRes_Success[size];
        }
      };

  /**
   * Only the four object parameters are marked nullable, and every parameter is handed to the
   * superclass in the order received.
   */
  public AutoValue_VerifyCustomerRes_Success(
      String birthDate,
      String sexCode,
      String keyType,
      String path,
      String validateFullName,
      String userId,
      String customerFirstName,
      String customerLastName,
      String entityBV,
      String entityMIS,
      String genericPath,
      String preAdhesionToken,
      String prospectId,
      String residenceCodeMnemonic,
      @Nullable BasicIndividualData basicIndividualData,
      @Nullable Customer customer,
      @Nullable Address address,
      @Nullable ContactPhone contactPhone) {
    super(
        birthDate,
        sexCode,
        keyType,
        path,
        validateFullName,
        userId,
        customerFirstName,
        customerLastName,
        entityBV,
        entityMIS,
        genericPath,
        preAdhesionToken,
        prospectId,
        residenceCodeMnemonic,
        basicIndividualData,
        customer,
        address,
        contactPhone);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Strings go first, in the same order createFromParcel reads them.
    dest.writeString(this.birthDate);
    dest.writeString(this.sexCode);
    dest.writeString(this.keyType);
    dest.writeString(this.path);
    dest.writeString(this.validateFullName);
    dest.writeString(this.userId);
    dest.writeString(this.customerFirstName);
    dest.writeString(this.customerLastName);
    dest.writeString(this.entityBV);
    dest.writeString(this.entityMIS);
    dest.writeString(this.genericPath);
    dest.writeString(this.preAdhesionToken);
    dest.writeString(this.prospectId);
    dest.writeString(this.residenceCodeMnemonic);
    // Each nullable object is written with the same flags, and a null one becomes a null entry
    // that readParcelable restores as null.
    dest.writeParcelable(this.basicIndividualData, flags);
    dest.writeParcelable(this.customer, flags);
    dest.writeParcelable(this.address, flags);
    dest.writeParcelable(this.contactPhone, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
