/*
 * Holds the four required strings of one authentication entry, and the constructor rejects null
 * for each. equals, hashCode and toString all read the same four fields in the same order, so two
 * instances with equal strings act as the same map key. The nested Builder gathers the fields one
 * by one and checks them all together in build, then passes them to the AutoValue_SUAuthentication
 * constructor.
 */
package ar.bramevan.communication.services.common.values;

public abstract class $AutoValue_SUAuthentication extends SUAuthentication {

  public final String typeId;

  public final String schemaId;

  public final String dynamicTypeId;

  public final String dynamicWeighting;

  public $AutoValue_SUAuthentication(
      String typeId,
      String schemaId,
      String dynamicTypeId,
      String dynamicWeighting) {
    // Each field is checked just before it is assigned, so the first null in parameter order
    // decides which exception message is thrown.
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
    if (o instanceof SUAuthentication) {
      $AutoValue_SUAuthentication that = ($AutoValue_SUAuthentication) o;
      return (this.typeId.equals(that.typeId))
           && (this.schemaId.equals(that.schemaId))
           && (this.dynamicTypeId.equals(that.dynamicTypeId))
           && (this.dynamicWeighting.equals(that.dynamicWeighting));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, and int
    // overflow wraps silently; for a typeId of "a" (hash 97), the value after the first field is
    // 1000003 ^ 97 = 999970.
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
    return "SUAuthentication{"
        + "typeId=" + typeId
        + ", schemaId=" + schemaId
        + ", dynamicTypeId=" + dynamicTypeId
        + ", dynamicWeighting=" + dynamicWeighting
        + "}";
  }

  public static class Builder extends SUAuthentication.Builder {
    public String typeId;
    public String schemaId;
    public String dynamicTypeId;
    public String dynamicWeighting;
    @Override
    public SUAuthentication build() {
      // The name of each unset field is appended with a leading space, so leaving typeId and
      // dynamicWeighting null gives the message "Missing required properties: typeId
      // dynamicWeighting".
      String missing = "";
      if (typeId == null) {
        missing += " typeId";
      }
      if (schemaId == null) {
        missing += " schemaId";
      }
      if (dynamicTypeId == null) {
        missing += " dynamicTypeId";
      }
      if (dynamicWeighting == null) {
        missing += " dynamicWeighting";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SUAuthentication(typeId, schemaId, dynamicTypeId, dynamicWeighting);
    }
  }

}
