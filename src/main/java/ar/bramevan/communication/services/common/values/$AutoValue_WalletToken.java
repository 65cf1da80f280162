/*
 * Holds the four strings of a token response (refresh token, access token, expiry and token type),
 * and the constructor null-checks all of them. expiresIn is kept as text, and nothing here parses
 * it into a number or a time. equals, hashCode and toString read the four fields in declaration
 * order.
 */
package ar.bramevan.communication.services.common.values;

public abstract class $AutoValue_WalletToken extends WalletToken {

  public final String refreshToken;

  public final String accessToken;

  public final String expiresIn;

  public final String tokenType;

  public $AutoValue_WalletToken(
      String refreshToken,
      String accessToken,
      String expiresIn,
      String tokenType) {
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (expiresIn == null) {
      throw new NullPointerException("Null expiresIn");
    }
    this.expiresIn = expiresIn;
    if (tokenType == null) {
      throw new NullPointerException("Null tokenType");
    }
    this.tokenType = tokenType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WalletToken) {
      $AutoValue_WalletToken that = ($AutoValue_WalletToken) o;
      return (this.refreshToken.equals(that.refreshToken))
           && (this.accessToken.equals(that.accessToken))
           && (this.expiresIn.equals(that.expiresIn))
           && (this.tokenType.equals(that.tokenType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying by 1000003 and XORing in its string
    // hash, so the same strings placed in different fields give a different result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= expiresIn.hashCode();
    h$ *= 1000003;
    h$ ^= tokenType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "WalletToken{"
        + "refreshToken=" + refreshToken
        + ", accessToken=" + accessToken
        + ", expiresIn=" + expiresIn
        + ", tokenType=" + tokenType
        + "}";
  }

}
