/*
 * Parcelable form of an e-check account: six strings, from an operation id to a product type
 * description, go into a Parcel and come back as a new account. writeToParcel writes the fields in
 * a fixed order and CREATOR reads them in that same order, so the two must change together.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;

public final class AutoValue_ECheckAccount extends $AutoValue_ECheckAccount {

  public static final Creator<AutoValue_ECheckAccount> CREATOR =
      new Creator<AutoValue_ECheckAccount>() {
        @Override
        public AutoValue_ECheckAccount createFromParcel(Parcel in) {
          // The strings come back in the order writeToParcel writes them.
          return new AutoValue_ECheckAccount(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString());
        }

        @Override
        public AutoValue_ECheckAccount[] newArray(int size) {
          return new AutoValue_ECheckAccount[size];
        }
      };

  public AutoValue_ECheckAccount(
      String operationId,
      String customerOperationId,
      String currencyMnemonic,
      String currencyShortDesc,
      String productTypeMnemonic,
      String productTypeShortDesc) {
    super(
        operationId,
        customerOperationId,
        currencyMnemonic,
        currencyShortDesc,
        productTypeMnemonic,
        productTypeShortDesc);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these writes is the Parcel layout. All six values are strings, so swapping two
    // writes would not fail; it would swap those two fields on the reading side.
    dest.writeString(this.operationId);
    dest.writeString(this.customerOperationId);
    dest.writeString(this.currencyMnemonic);
    dest.writeString(this.currencyShortDesc);
    dest.writeString(this.productTypeMnemonic);
    dest.writeString(this.productTypeShortDesc);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }
}
