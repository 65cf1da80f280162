/*
 * Declares the user context type whose implementation, builder and Parcel format are supplied by
 * $AutoValue_UserContext and AutoValue_UserContext. Callers read through the abstract accessors
 * and build through the Builder setters declared here, while empty() supplies a placeholder
 * context that passes every build() check.
 */
package ar.bramevan.virtualWallet.common;

import android.os.Parcelable;

import ar.bramevan.virtualWallet.p2p.data.Authentication;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
public abstract class UserContext implements Parcelable {

  public abstract String idTypeMnemonic();

  public abstract String idNumber();

  public abstract String firstName();

  public abstract String systemUserId();

  public abstract String phoneNumber();

  public abstract String emailAddressComplete();

  public abstract Token token();

  /**
   * Returns a builder initialized with this context's values.
   */
  public abstract Builder toBuilder();

  /**
   * This builder has no setters for institutionId, gender, useLogin or entityMis; those are set
   * through the public fields of the concrete builder.
   */
  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setIdTypeMnemonic(String idTypeMnemonic);

    public abstract Builder setIdNumber(String idNumber);

    public abstract Builder setFirstName(String firstName);

    public abstract Builder setLastName(String lastName);

    public abstract Builder setSystemUserId(String systemUserId);

    public abstract Builder setPhoneNumber(String phoneNumber);

    public abstract Builder setEmailAddressComplete(String emailAddressComplete);

    public abstract Builder setSegmentName(String segment);

    public abstract Builder setAuthentications(ArrayList<Authentication> authentications);

    public abstract Builder setIdTypeOriginalCodes(String idTypeOriginalCodes);

    public abstract Builder setToken(Token token);

    public abstract UserContext build();
  }

  /**
   * Uses the concrete builder so it can assign the four properties that have no setter. useLogin
   * must be given a value, because build() otherwise throws IllegalStateException. Every string is
   * empty, the authentication list is new and empty, and the token is made from five empty
   * strings.
   */
  public static UserContext empty() {
    $AutoValue_UserContext.Builder builder = new $AutoValue_UserContext.Builder();
    builder
        .setIdTypeMnemonic("")
        .setIdNumber("")
        .setSegmentName("")
        .setSystemUserId("")
        .setPhoneNumber("")
        .setEmailAddressComplete("")
        .setLastName("")
        .setFirstName("")
        .setSegmentName("")
        .setAuthentications(new ArrayList<>())
        .setIdTypeOriginalCodes("")
        .setToken(new Token("", "", "", "", ""));
    builder.institutionId = "";
    builder.gender = "";
    builder.useLogin = Boolean.FALSE;
    builder.entityMis = "";
    return builder.build();
  }
}
