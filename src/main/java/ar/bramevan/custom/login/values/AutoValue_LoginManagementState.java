/*
 * Makes LoginManagementState Parcelable. writeToParcel writes the four fields as nested
 * Parcelables in a fixed order, and CREATOR reads them back in that same order to rebuild an
 * instance. Because the read order must match the write order, adding, removing or reordering a
 * field means changing both places together.
 */
package ar.bramevan.custom.login.values;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.challenge.validate_card.result.SingleSelectCardDbToValidateRes;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.login.result.VerifyCustomerIndividualDataRequiredRes;

import javax.annotation.Nullable;

@SuppressWarnings("all")
public final class AutoValue_LoginManagementState extends $AutoValue_LoginManagementState {

  /**
   * Android uses this Creator to rebuild instances from a Parcel and to allocate typed arrays.
   */
  public static final Parcelable.Creator<AutoValue_LoginManagementState> CREATOR
      = new Parcelable.Creator<AutoValue_LoginManagementState>() {
    @Override
    public AutoValue_LoginManagementState createFromParcel(Parcel in) {
      // The four reads must keep the same order as the writes in writeToParcel. Each read uses the
      // class loader of LoginManagementState to resolve the nested Parcelable type. A userData
      // that comes back as null makes the constructor throw.
      return new AutoValue_LoginManagementState(
          (UserData) in.readParcelable(LoginManagementState.class.getClassLoader()),
          (SingleSelectCustomerStatusContactsRes.Success) in.readParcelable(LoginManagementState.class.getClassLoader()),
          (VerifyCustomerIndividualDataRequiredRes) in.readParcelable(LoginManagementState.class.getClassLoader()),
          (SingleSelectCardDbToValidateRes.Success) in.readParcelable(LoginManagementState.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_LoginManagementState[] newArray(int size) {
      return new AutoValue_LoginManagementState[size];
    }
  };

  public AutoValue_LoginManagementState(
    UserData userData,
    @Nullable SingleSelectCustomerStatusContactsRes.Success customerStatusContact,
    @Nullable VerifyCustomerIndividualDataRequiredRes verifyCustomerIndividualDataRequiredRes,
    @Nullable SingleSelectCardDbToValidateRes.Success sucessCardDb) {
    super(userData, customerStatusContact, verifyCustomerIndividualDataRequiredRes, sucessCardDb);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null optional field is still written, so it keeps its place in the sequence that
    // createFromParcel reads.
    dest.writeParcelable(this.userData, flags);
    dest.writeParcelable(this.customerStatusContact, flags);
    dest.writeParcelable(this.verifyCustomerIndividualDataRequiredRes, flags);
    dest.writeParcelable(this.sucessCardDb, flags);
  }

}
