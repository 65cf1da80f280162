/*
 * Declares the saved global-position state as an AutoValue parcelable value with a builder, and
 * converts it to UserData. The readers and toUserData reach the fields of the generated subclass
 * by casting this, so every instance must be a $AutoValue_GlobalPositionSavedState. toUserData
 * copies identity, contact and authentication fields from the user session into a builder started
 * from an empty UserData.
 */
package ar.bramevan.custom.globalPosition;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.globalPosition.model.ProductsQuantity;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
public abstract class GlobalPositionSavedState implements Parcelable {

  /**
   * The builder returned starts with all five current values.
   */
  public abstract GlobalPositionSavedStateBuilder toBuilder();

  // Readers of the saved values; the values live in the generated subclass.

  public UserSession userSession() {
    return (($AutoValue_GlobalPositionSavedState) this).userSession;
  }

  public WalletToken walletToken() {
    return (($AutoValue_GlobalPositionSavedState) this).walletToken;
  }

  public ar.bramevan.security.biometricFace.BiometricFaceParameters biometricFaceParameters() {
    return (($AutoValue_GlobalPositionSavedState) this).biometricFaceParameters;
  }

  @AutoValue.Builder
  public abstract static class GlobalPositionSavedStateBuilder {
    public abstract GlobalPositionSavedStateBuilder setUserSession(@NonNull UserSession userSession);

    public abstract GlobalPositionSavedStateBuilder setProductsQuantity(@NonNull ProductsQuantity productsQuantity);

    public abstract GlobalPositionSavedStateBuilder setWalletToken(@Nullable WalletToken walletToken);

    public abstract GlobalPositionSavedState build();
  }

  @NonNull
  public UserData toUserData() {
    UserSession userSession = (($AutoValue_GlobalPositionSavedState) this).userSession;
    // Starting from UserData.empty() means any field not set below keeps the value
    // UserData.empty() holds.
    UserData.Builder builder = UserData.empty().toBuilder();
    // The stored user session must be the generated $AutoValue_UserSession, or these casts throw
    // ClassCastException.
    builder.setSystemUserId((($AutoValue_UserSession) userSession).userId);
    $AutoValue_UserSession session = ($AutoValue_UserSession) userSession;
    ArrayList<SUAuthentication> authentications = session.authentications;
    $AutoValue_UserData.Builder generatedBuilder = ($AutoValue_UserData.Builder) builder;
    // authentications and gender are assigned straight to builder fields, so the same list object
    // is shared by the session and the new UserData.
    generatedBuilder.authentications = authentications;
    generatedBuilder.setIdNumber(session.idNumber);
    generatedBuilder.setIdTypeMnemonic(session.idType);
    generatedBuilder.setLastName(session.lastName);
    generatedBuilder.setFirstName(session.firstName);
    generatedBuilder.setEmailAddressComplete(session.emailAddressComplete);
    generatedBuilder.setPhoneNumber(session.phoneNumber);
    generatedBuilder.setEntityMIS(session.entityMIS);
    generatedBuilder.setIdTypeOriginalCodes(session.idTypeOriginalCodes);
    generatedBuilder.gender = session.gender;
    return generatedBuilder.build();
  }

}
