/*
 * Immutable value that holds the four credential fields, and each one must be non-null at
 * construction. equals compares all four by value, and hashCode combines their hashes in the same
 * order, so equal instances hash alike.
 */
package ar.bramevan.custom.wallet.welcome;

import java.util.Date;

/**
 * AutoValue. Please do not modify.
 */
public abstract class $AutoValue_WalletCredentials extends WalletCredentials {

  public final String accessToken;

  public final String refreshToken;

  /**
   * Holds an absolute expiry moment rather than a duration; WalletCredentials.fromJson computes it
   * as the current time plus the received seconds.
   */
  public final Date expiresIn;

  public final String jsonRaw;

  public $AutoValue_WalletCredentials(
      String accessToken,
      String refreshToken,
      Date expiresIn,
      String jsonRaw) {
    // Each field is checked before it is assigned, so the first null argument in parameter order
    // decides which NullPointerException message is thrown.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (expiresIn == null) {
      throw new NullPointerException("Null expiresIn");
    }
    this.expiresIn = expiresIn;
    if (jsonRaw == null) {
      throw new NullPointerException("Null jsonRaw");
    }
    this.jsonRaw = jsonRaw;
  }

  @Override
  public String toString() {
    return "WalletCredentials{"
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "expiresIn=" + expiresIn + ", "
        + "jsonRaw=" + jsonRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WalletCredentials) {
      $AutoValue_WalletCredentials that = ($AutoValue_WalletCredentials) o;
      return (this.accessToken.equals(that.accessToken))
          && (this.refreshToken.equals(that.refreshToken))
          && (this.expiresIn.equals(that.expiresIn))
          && (this.jsonRaw.equals(that.jsonRaw));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in as h = (h * 1000003) ^ field.hashCode(), so after the first
    // field h is 1000003 ^ accessToken.hashCode(), and swapping two field values gives a different
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    h ^= this.refreshToken.hashCode();
    h *= 1000003;
    h ^= this.expiresIn.hashCode();
    h *= 1000003;
    h ^= this.jsonRaw.hashCode();
    return h;
  }

}
