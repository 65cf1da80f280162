/*
 * Holds the immutable values of GlobalPositionSavedState: two required fields, the user session
 * and the products quantity, and three optional ones. The constructor rejects nulls in the
 * required fields. equals, hashCode and toString are value based over all five fields. A mutable
 * builder can start empty or from an existing state, and its build() creates the concrete
 * parcelable subclass AutoValue_GlobalPositionSavedState.
 */
package ar.bramevan.custom.globalPosition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.globalPosition.model.LoanOffer;
import ar.bramevan.custom.globalPosition.model.ProductsQuantity;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;

public abstract class $AutoValue_GlobalPositionSavedState extends GlobalPositionSavedState {

  /**
   * Fields are public so the abstract base class readers can reach them by casting to this type.
   */
  @NonNull
  public final UserSession userSession;
  @Nullable
  public final WalletToken walletToken;
  @NonNull
  public final ProductsQuantity productsQuantity;
  @Nullable
  public final LoanOffer loanOffer;
  @Nullable
  public final BiometricFaceParameters biometricFaceParameters;

  public $AutoValue_GlobalPositionSavedState(
      @NonNull UserSession userSession,
      @Nullable WalletToken walletToken,
      @NonNull ProductsQuantity productsQuantity,
      @Nullable LoanOffer loanOffer,
      @Nullable BiometricFaceParameters biometricFaceParameters) {
    // userSession is checked before productsQuantity, so when both are null the exception names
    // userSession.
    if (userSession == null) {
      throw new NullPointerException("Null userSession");
    }
    this.userSession = userSession;
    this.walletToken = walletToken;
    if (productsQuantity == null) {
      throw new NullPointerException("Null productsQuantity");
    }
    this.productsQuantity = productsQuantity;
    this.loanOffer = loanOffer;
    this.biometricFaceParameters = biometricFaceParameters;
  }

  @Override
  public String toString() {
    return "GlobalPositionSavedState{"
        + "userSession=" + userSession + ", "
        + "walletToken=" + walletToken + ", "
        + "productsQuantity=" + productsQuantity + ", "
        + "loanOffer=" + loanOffer + ", "
        + "biometricFaceParameters=" + biometricFaceParameters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test is on the base type but the cast is to this class, so every
    // GlobalPositionSavedState compared here must be this generated subclass.
    if (o instanceof GlobalPositionSavedState) {
      $AutoValue_GlobalPositionSavedState that = ($AutoValue_GlobalPositionSavedState) o;
      // Optional fields count as equal when both are null; required fields are compared directly
      // because the constructor guarantees they are not null.
      return (this.userSession.equals(that.userSession))
           && ((this.walletToken == null) ? (that.walletToken == null) : this.walletToken.equals(that.walletToken))
           && (this.productsQuantity.equals(that.productsQuantity))
           && ((this.loanOffer == null) ? (that.loanOffer == null) : this.loanOffer.equals(that.loanOffer))
           && ((this.biometricFaceParameters == null) ? (that.biometricFaceParameters == null) : this.biometricFaceParameters.equals(that.biometricFaceParameters));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order the hash is multiplied by 1000003 and then XORed with
    // that field's hash, with a null field contributing 0. For example, if userSession hashes to 5
    // and the first steps give 1000003, XOR gives 1000006. Int overflow wraps silently, and field
    // order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= userSession.hashCode();
    h *= 1000003;
    h ^= (walletToken == null) ? 0 : walletToken.hashCode();
    h *= 1000003;
    h ^= productsQuantity.hashCode();
    h *= 1000003;
    h ^= (loanOffer == null) ? 0 : loanOffer.hashCode();
    h *= 1000003;
    h ^= (biometricFaceParameters == null) ? 0 : biometricFaceParameters.hashCode();
    return h;
  }

  @Override
  public GlobalPositionSavedStateBuilder toBuilder() {
    // The builder copies all five values, so loanOffer and biometricFaceParameters, which have no
    // setters, survive a toBuilder().build() round trip.
    return new GeneratedStateBuilder(this);
  }

  /**
   * Fields start null. The no-argument constructor gives an empty builder that must receive both
   * required values before build().
   */
  public static class GeneratedStateBuilder extends GlobalPositionSavedStateBuilder {
    public UserSession userSession;
    public WalletToken walletToken;
    public ProductsQuantity productsQuantity;
    public LoanOffer loanOffer;
    public BiometricFaceParameters biometricFaceParameters;

    public GeneratedStateBuilder() {
    }

    public GeneratedStateBuilder(GlobalPositionSavedState source) {
      // The source must be the generated subclass, or this cast throws ClassCastException.
      $AutoValue_GlobalPositionSavedState state = ($AutoValue_GlobalPositionSavedState) source;
      this.userSession = state.userSession;
      this.walletToken = state.walletToken;
      this.productsQuantity = state.productsQuantity;
      this.loanOffer = state.loanOffer;
      this.biometricFaceParameters = state.biometricFaceParameters;
    }

    @Override
    public GlobalPositionSavedStateBuilder setUserSession(@NonNull UserSession userSession) {
      this.userSession = userSession;
      return this;
    }

    @Override
    public GlobalPositionSavedStateBuilder setProductsQuantity(@NonNull ProductsQuantity productsQuantity) {
      this.productsQuantity = productsQuantity;
      return this;
    }

    @Override
    public GlobalPositionSavedStateBuilder setWalletToken(@Nullable WalletToken walletToken) {
      this.walletToken = walletToken;
      return this;
    }

    @Override
    public GlobalPositionSavedState build() {
      // Each missing required name is appended with a leading space. With both missing, the
      // message is "Missing required properties: userSession productsQuantity".
      String missing = "";
      if (userSession == null) {
        missing += " userSession";
      }
      if (productsQuantity == null) {
        missing += " productsQuantity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional fields may still be null here; the constructor checks the required ones again.
      return new AutoValue_GlobalPositionSavedState(
          this.userSession,
          this.walletToken,
          this.productsQuantity,
          this.loanOffer,
          this.biometricFaceParameters);
    }
  }

}
