/*
 * Adds Parcelable support to the five-string value class from its superclass. writeToParcel writes
 * currency mnemonic, operation id, subproduct mnemonic, role and type in that order. CREATOR
 * passes the strings read back to the constructor in that same order. A change on either side must
 * be mirrored on the other, because all five are plain strings and a shifted field would not be
 * caught by the types.
 */
package ar.bramevan.custom.login.result;

import android.os.Parcel;

public final class AutoValue_ESummary extends $AutoValue_ESummary {

  public static final Creator<AutoValue_ESummary> CREATOR =
      new Creator<AutoValue_ESummary>() {
        @Override
        public AutoValue_ESummary createFromParcel(Parcel in) {
          // The strings come back in the order writeToParcel writes them.
          return new AutoValue_ESummary(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString());
        }

        @Override
        public AutoValue_ESummary[] newArray(int size) {
          return new AutoValue_ESummary[size];
        }
      };

  public AutoValue_ESummary(
      String customerOperationCurrencyMnemonic,
      String customerOperationId,
      String subproductProductMenmonic,
      String productRole,
      String productType) {
    super(
        customerOperationCurrencyMnemonic,
        customerOperationId,
        subproductProductMenmonic,
        productRole,
        productType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString carries null, so an absent field comes back as null rather than an empty string.
    dest.writeString(this.customerOperationCurrencyMnemonic);
    dest.writeString(this.customerOperationId);
    dest.writeString(this.subproductProductMenmonic);
    dest.writeString(this.productRole);
    dest.writeString(this.productType);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
