/*
 * An immutable result value holding an input number, a send count, an origin, and an optional
 * rollback state and refresh token. The two string fields are required, while rollback and
 * tokenRefresh may be null. Equality, hashing and the string form all cover the same five fields,
 * so equal instances always hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.virtualWallet.common.Token;

public final class CompleteResult extends VerificationState.TokenResult {
  public final String inputNumber;
  public final int envios;
  public final VerificationState rollback;
  public final String origen;
  public final Token tokenRefresh;

  public CompleteResult(
      String inputNumber,
      int envios,
      @Nullable VerificationState rollback,
      String origen,
      @Nullable Token tokenRefresh) {
    // inputNumber is checked before any field is set, so a null fails fast with "Null
    // inputNumber". origen is checked only after the first three fields are assigned.
    if (inputNumber == null) {
      throw new NullPointerException("Null inputNumber");
    } else {
      this.inputNumber = inputNumber;
      this.envios = envios;
      this.rollback = rollback;
      if (origen == null) {
        throw new NullPointerException("Null origen");
      } else {
        this.origen = origen;
        this.tokenRefresh = tokenRefresh;
      }
    }
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      boolean result;
      if (o instanceof CompleteResult) {
        // The instanceof test above has already passed, so these casts cannot fail.
        VerificationState.TokenResult other = (VerificationState.TokenResult)o;
        // Any object that is not a CompleteResult is unequal; the nullable fields match only when
        // both are null or equals() agrees.
        if (this.inputNumber.equals(((CompleteResult)other).inputNumber)
            && this.envios == ((CompleteResult)other).envios
            && (this.rollback == null
                ? ((CompleteResult)other).rollback == null
                : this.rollback.equals(((CompleteResult)other).rollback))
            && this.origen.equals(((CompleteResult)other).origen)
            && (this.tokenRefresh == null
                ? ((CompleteResult)other).tokenRefresh == null
                : this.tokenRefresh.equals(((CompleteResult)other).tokenRefresh))) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  /**
   * Multiplies the running hash by 1000003 and then XORs in each field, in a fixed order. For
   * example, h starts at 1, becomes 1000003, and is then XORed with inputNumber's hash. A null
   * rollback or tokenRefresh contributes 0.
   */
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.inputNumber.hashCode();
    h *= 1000003;
    h ^= this.envios;
    h *= 1000003;
    int fieldHash = this.rollback == null ? 0 : this.rollback.hashCode();
    h ^= fieldHash;
    h *= 1000003;
    h ^= this.origen.hashCode();
    h *= 1000003;
    fieldHash = this.tokenRefresh == null ? 0 : this.tokenRefresh.hashCode();
    h ^= fieldHash;
    return h;
  }

  /**
   * The label is "Complete", not the class name, and null optional fields print as "null".
   */
  public String toString() {
    return "Complete{inputNumber="
        + this.inputNumber
        + ", envios="
        + this.envios
        + ", rollback="
        + this.rollback
        + ", origen="
        + this.origen
        + ", tokenRefresh="
        + this.tokenRefresh
        + "}";
  }
}
