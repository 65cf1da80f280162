/*
 * Concrete final subclass that makes the saved state Parcelable. writeToParcel writes the five
 * fields in declaration order. CREATOR reads them back in the same order and passes them to the
 * inherited constructor, which again rejects a null userSession or productsQuantity.
 */
package ar.bramevan.custom.globalPosition;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.globalPosition.model.LoanOffer;
import ar.bramevan.custom.globalPosition.model.ProductsQuantity;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;

public final class AutoValue_GlobalPositionSavedState extends $AutoValue_GlobalPositionSavedState {

  public AutoValue_GlobalPositionSavedState(
      @NonNull UserSession userSession,
      @Nullable WalletToken walletToken,
      @NonNull ProductsQuantity productsQuantity,
      @Nullable LoanOffer loanOffer,
      @Nullable BiometricFaceParameters biometricFaceParameters) {
    super(userSession, walletToken, productsQuantity, loanOffer, biometricFaceParameters);
  }

  public static final Parcelable.Creator<AutoValue_GlobalPositionSavedState> CREATOR
      = new Parcelable.Creator<AutoValue_GlobalPositionSavedState>() {
    @Override
    public AutoValue_GlobalPositionSavedState createFromParcel(Parcel in) {
      // Reads must follow the exact order of writeToParcel. The GlobalPositionSavedState class
      // loader resolves each parcelable class. A null written for a field reads back as null, so a
      // parcel lacking a required field fails in the constructor with NullPointerException.
      return new AutoValue_GlobalPositionSavedState(
          (UserSession) in.readParcelable(GlobalPositionSavedState.class.getClassLoader()),
          (WalletToken) in.readParcelable(GlobalPositionSavedState.class.getClassLoader()),
          (ProductsQuantity) in.readParcelable(GlobalPositionSavedState.class.getClassLoader()),
          (LoanOffer) in.readParcelable(GlobalPositionSavedState.class.getClassLoader()),
          (BiometricFaceParameters) in.readParcelable(GlobalPositionSavedState.class.getClassLoader()));
    }
    @Override
    public AutoValue_GlobalPositionSavedState[] newArray(int size) {
      return new AutoValue_GlobalPositionSavedState[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because no field is flagged as containing file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(userSession, flags);
    dest.writeParcelable(walletToken, flags);
    dest.writeParcelable(productsQuantity, flags);
    dest.writeParcelable(loanOffer, flags);
    dest.writeParcelable(biometricFaceParameters, flags);
  }

}
