/*
 * Holds the four required string properties of an authentication record as immutable public
 * fields, rejects null when constructed, and provides equals, hashCode and toString based on those
 * values. The nested Builder gathers the same four fields, checks all of them, and only then calls
 * the concrete parcelable subclass constructor, which passes them back up to this constructor.
 */
package ar.bramevan.virtualWallet.p2p.data;

public abstract class $AutoValue_Authentication extends Authentication {

  public final String typeId;

  public final String schemaId;

  public final String dynamicTypeId;

  public final String dynamicWeighting;

  /**
   * Fields are checked in declaration order, so when several are null the exception names only the
   * first, typeId before schemaId.
   */
  public $AutoValue_Authentication(
      String typeId,
      String schemaId,
      String dynamicTypeId,
      String dynamicWeighting) {
    if (typeId == null) {
      throw new NullPointerException("Null typeId");
    }
    this.typeId = typeId;
    if (schemaId == null) {
      throw new NullPointerException("Null schemaId");
    }
    this.schemaId = schemaId;
    if (dynamicTypeId == null) {
      throw new NullPointerException("Null dynamicTypeId");
    }
    this.dynamicTypeId = dynamicTypeId;
    if (dynamicWeighting == null) {
      throw new NullPointerException("Null dynamicWeighting");
    }
    this.dynamicWeighting = dynamicWeighting;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Authentication) {
      $AutoValue_Authentication that = ($AutoValue_Authentication) o;
      return (this.typeId.equals(that.typeId))
          && (this.schemaId.equals(that.schemaId))
          && (this.dynamicTypeId.equals(that.dynamicTypeId))
          && (this.dynamicWeighting.equals(that.dynamicWeighting));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
    // order changes the result: starting from 1, the first step gives 1000003 before typeId's hash
    // is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= typeId.hashCode();
    h$ *= 1000003;
    h$ ^= schemaId.hashCode();
    h$ *= 1000003;
    h$ ^= dynamicTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= dynamicWeighting.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Authentication{"
        + "typeId=" + typeId + ", "
        + "schemaId=" + schemaId + ", "
        + "dynamicTypeId=" + dynamicTypeId + ", "
        + "dynamicWeighting=" + dynamicWeighting
        + "}";
  }

  public static final class Builder extends Authentication.Builder {
    public String typeId;
    public String schemaId;
    public String dynamicTypeId;
    public String dynamicWeighting;
    @Override
    public Authentication build() {
      // Each null property name is appended with a leading space, so a builder with only typeId
      // set reports all three other names in one message instead of stopping at the first.
      String missing = "";
      if (this.typeId == null) {
        missing += " typeId";
      }
      if (this.schemaId == null) {
        missing += " schemaId";
      }
      if (this.dynamicTypeId == null) {
        missing += " dynamicTypeId";
      }
      if (this.dynamicWeighting == null) {
        missing += " dynamicWeighting";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Authentication(
          this.typeId,
          this.schemaId,
          this.dynamicTypeId,
          this.dynamicWeighting);
    }
  }

}
