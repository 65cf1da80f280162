/*
 * Pairs a security item id with a weighting, and the constructor checks both required strings for
 * null. equals and hashCode use both fields in the same order, so swapping the two values gives a
 * different hash.
 */
package ar.bramevan.communication.services.common.values;

public abstract class $AutoValue_SecurityItem extends SecurityItem {

  public final String securityItemId;

  public final String weighting;

  public $AutoValue_SecurityItem(
      String securityItemId,
      String weighting) {
    if (securityItemId == null) {
      throw new NullPointerException("Null securityItemId");
    }
    this.securityItemId = securityItemId;
    if (weighting == null) {
      throw new NullPointerException("Null weighting");
    }
    this.weighting = weighting;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SecurityItem) {
      $AutoValue_SecurityItem that = ($AutoValue_SecurityItem) o;
      return (this.securityItemId.equals(that.securityItemId))
           && (this.weighting.equals(that.weighting));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying by 1000003 and then XORing in its
    // string hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= securityItemId.hashCode();
    h$ *= 1000003;
    h$ ^= weighting.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SecurityItem{"
        + "securityItemId=" + securityItemId
        + ", weighting=" + weighting
        + "}";
  }

}
