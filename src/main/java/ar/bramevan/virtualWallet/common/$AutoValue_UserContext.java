/*
 * Holds an immutable snapshot of one user's identity, contact, segment, authentication list and
 * token, with value equality and a copy-and-modify builder. The constructor rejects null for every
 * reference field except gender and entityMis, so equals, hashCode and toString can use those
 * twelve fields without null checks. The nested Builder collects values through chained setters or
 * its public fields. Its build() validates them all together before handing them to the concrete
 * AutoValue_UserContext subclass. toBuilder() runs the reverse path, copying an existing
 * instance's fields into a new Builder so callers can change a few values and build again.
 */
package ar.bramevan.virtualWallet.common;

import androidx.annotation.Nullable;

import ar.bramevan.virtualWallet.p2p.data.Authentication;

import java.util.ArrayList;

/**
 * Abstract because the Parcelable methods are implemented in AutoValue_UserContext; this layer
 * owns the fields, the null checks and the value semantics.
 */
public abstract class $AutoValue_UserContext extends UserContext {

  public final String idTypeMnemonic;

  public final String idNumber;

  public final String firstName;

  public final String lastName;

  public final String systemUserId;

  public final String phoneNumber;

  public final String emailAddressComplete;

  public final String segmentName;

  /**
   * Stored as the caller's list object rather than a copy, so later changes to that list show up
   * here and in equals and hashCode.
   */
  public final ArrayList<Authentication> authentications;

  public final String idTypeOriginalCodes;

  public final Token token;

  public final String institutionId;

  public final String gender;

  /**
   * A primitive here, so it always has a value; the Builder holds it as a Boolean so that an unset
   * value can be detected.
   */
  public final boolean useLogin;

  public final String entityMis;

  /**
   * Checks each required argument in declaration order and throws NullPointerException naming the
   * first null one. For example, a null phoneNumber with every earlier argument present gives
   * "Null phoneNumber".
   */
  public $AutoValue_UserContext(
      String idTypeMnemonic,
      String idNumber,
      String firstName,
      String lastName,
      String systemUserId,
      String phoneNumber,
      String emailAddressComplete,
      String segmentName,
      ArrayList<Authentication> authentications,
      String idTypeOriginalCodes,
      Token token,
      String institutionId,
      @Nullable String gender,
      boolean useLogin,
      @Nullable String entityMis) {
    if (idTypeMnemonic == null) {
      throw new NullPointerException("Null idTypeMnemonic");
    }
    this.idTypeMnemonic = idTypeMnemonic;
    if (idNumber == null) {
      throw new NullPointerException("Null idNumber");
    }
    this.idNumber = idNumber;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (systemUserId == null) {
      throw new NullPointerException("Null systemUserId");
    }
    this.systemUserId = systemUserId;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (emailAddressComplete == null) {
      throw new NullPointerException("Null emailAddressComplete");
    }
    this.emailAddressComplete = emailAddressComplete;
    if (segmentName == null) {
      throw new NullPointerException("Null segmentName");
    }
    this.segmentName = segmentName;
    if (authentications == null) {
      throw new NullPointerException("Null authentications");
    }
    this.authentications = authentications;
    if (idTypeOriginalCodes == null) {
      throw new NullPointerException("Null idTypeOriginalCodes");
    }
    this.idTypeOriginalCodes = idTypeOriginalCodes;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (institutionId == null) {
      throw new NullPointerException("Null institutionId");
    }
    this.institutionId = institutionId;
    // gender and entityMis may be null; the null-aware comparisons in equals and hashCode exist
    // for exactly these two fields.
    this.gender = gender;
    this.useLogin = useLogin;
    this.entityMis = entityMis;
  }

  @Override
  public String idTypeMnemonic() {
    return idTypeMnemonic;
  }

  @Override
  public String idNumber() {
    return idNumber;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String systemUserId() {
    return systemUserId;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String emailAddressComplete() {
    return emailAddressComplete;
  }

  @Override
  public Token token() {
    return token;
  }

  /**
   * Returns a new Builder prefilled with this instance's values, for copy-and-modify.
   */
  @Override
  public UserContext.Builder toBuilder() {
    // The authentications list object is shared between this instance and the new builder rather
    // than copied, so editing that list through either one affects both.
    return new Builder(this);
  }

  @Override
  public String toString() {
    // Prints all fifteen fields in declaration order; a null gender or entityMis appears as the
    // word null.
    return "UserContext{"
        + "idTypeMnemonic=" + idTypeMnemonic + ", "
        + "idNumber=" + idNumber + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "systemUserId=" + systemUserId + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "emailAddressComplete=" + emailAddressComplete + ", "
        + "segmentName=" + segmentName + ", "
        + "authentications=" + authentications + ", "
        + "idTypeOriginalCodes=" + idTypeOriginalCodes + ", "
        + "token=" + token + ", "
        + "institutionId=" + institutionId + ", "
        + "gender=" + gender + ", "
        + "useLogin=" + useLogin + ", "
        + "entityMis=" + entityMis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserContext) {
      $AutoValue_UserContext that = ($AutoValue_UserContext) o;
      // Required fields are compared with equals directly because the constructor guarantees they
      // are non-null. Only gender and entityMis need the null-aware form, where two nulls count as
      // equal.
      return this.idTypeMnemonic.equals(that.idTypeMnemonic)
          && this.idNumber.equals(that.idNumber)
          && this.firstName.equals(that.firstName)
          && this.lastName.equals(that.lastName)
          && this.systemUserId.equals(that.systemUserId)
          && this.phoneNumber.equals(that.phoneNumber)
          && this.emailAddressComplete.equals(that.emailAddressComplete)
          && this.segmentName.equals(that.segmentName)
          && this.authentications.equals(that.authentications)
          && this.idTypeOriginalCodes.equals(that.idTypeOriginalCodes)
          && this.token.equals(that.token)
          && this.institutionId.equals(that.institutionId)
          && (this.gender == null ? that.gender == null : this.gender.equals(that.gender))
          && this.useLogin == that.useLogin
          && (this.entityMis == null ? that.entityMis == null : this.entityMis.equals(that.entityMis));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing in the
    // field's hash, and int overflow simply wraps. For example, the first step gives 1 * 1000003 =
    // 1000003, and if idTypeMnemonic were "a" (hash 97) the value becomes 1000003 ^ 97 = 999970.
    // Field order matters, so reordering these steps changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.idTypeMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= this.idNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= this.systemUserId.hashCode();
    h$ *= 1000003;
    h$ ^= this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.emailAddressComplete.hashCode();
    h$ *= 1000003;
    h$ ^= this.segmentName.hashCode();
    h$ *= 1000003;
    h$ ^= this.authentications.hashCode();
    h$ *= 1000003;
    h$ ^= this.idTypeOriginalCodes.hashCode();
    h$ *= 1000003;
    h$ ^= this.token.hashCode();
    h$ *= 1000003;
    h$ ^= this.institutionId.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, which agrees with equals treating two nulls as equal.
    h$ ^= (gender == null) ? 0 : this.gender.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= this.useLogin ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (entityMis == null) ? 0 : this.entityMis.hashCode();
    return h$;
  }

  /**
   * Mutable holder for the next UserContext. Its setters reject null at once, and build()
   * validates the whole set. institutionId, gender, useLogin and entityMis have no setter and are
   * assigned through the public fields, as UserContext.empty does.
   */
  public static final class Builder extends UserContext.Builder {
    public String idTypeMnemonic;
    public String idNumber;
    public String firstName;
    public String lastName;
    public String systemUserId;
    public String phoneNumber;
    public String emailAddressComplete;
    public String segmentName;
    public ArrayList<Authentication> authentications;
    public String idTypeOriginalCodes;
    public Token token;
    public String institutionId;
    public String gender;
    /**
     * Boxed so that build() can tell an unset value, which is null, apart from false.
     */
    public Boolean useLogin;
    public String entityMis;
    /**
     * Starts with every field null, so build() fails until each required property has been filled.
     */
    public Builder() {
    }
    /**
     * On the toBuilder() path the argument is the instance itself, so the cast holds. Every field
     * is copied, which makes the builder start as an exact copy of the source.
     */
    private Builder(UserContext source) {
      $AutoValue_UserContext context = ($AutoValue_UserContext) source;
      this.idTypeMnemonic = context.idTypeMnemonic;
      this.idNumber = context.idNumber;
      this.firstName = context.firstName;
      this.lastName = context.lastName;
      this.systemUserId = context.systemUserId;
      this.phoneNumber = context.phoneNumber;
      this.emailAddressComplete = context.emailAddressComplete;
      this.segmentName = context.segmentName;
      this.authentications = context.authentications;
      this.idTypeOriginalCodes = context.idTypeOriginalCodes;
      this.token = context.token;
      this.institutionId = context.institutionId;
      this.gender = context.gender;
      // Autoboxed from the primitive, so a builder copied from an instance never reports useLogin
      // as missing.
      this.useLogin = context.useLogin;
      this.entityMis = context.entityMis;
    }
    @Override
    public UserContext.Builder setIdTypeMnemonic(String idTypeMnemonic) {
      if (idTypeMnemonic == null) {
        throw new NullPointerException("Null idTypeMnemonic");
      }
      this.idTypeMnemonic = idTypeMnemonic;
      return this;
    }
    @Override
    public UserContext.Builder setIdNumber(String idNumber) {
      if (idNumber == null) {
        throw new NullPointerException("Null idNumber");
      }
      this.idNumber = idNumber;
      return this;
    }
    @Override
    public UserContext.Builder setFirstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public UserContext.Builder setLastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public UserContext.Builder setSystemUserId(String systemUserId) {
      if (systemUserId == null) {
        throw new NullPointerException("Null systemUserId");
      }
      this.systemUserId = systemUserId;
      return this;
    }
    @Override
    public UserContext.Builder setPhoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new NullPointerException("Null phoneNumber");
      }
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public UserContext.Builder setEmailAddressComplete(String emailAddressComplete) {
      if (emailAddressComplete == null) {
        throw new NullPointerException("Null emailAddressComplete");
      }
      this.emailAddressComplete = emailAddressComplete;
      return this;
    }
    @Override
    public UserContext.Builder setSegmentName(String segmentName) {
      if (segmentName == null) {
        throw new NullPointerException("Null segmentName");
      }
      this.segmentName = segmentName;
      return this;
    }
    /**
     * Unlike the other setters this one accepts null. A null list is then reported by build() as a
     * missing authentications property instead of causing an immediate NullPointerException.
     */
    @Override
    public UserContext.Builder setAuthentications(ArrayList<Authentication> authentications) {
      this.authentications = authentications;
      return this;
    }
    @Override
    public UserContext.Builder setIdTypeOriginalCodes(String idTypeOriginalCodes) {
      if (idTypeOriginalCodes == null) {
        throw new NullPointerException("Null idTypeOriginalCodes");
      }
      this.idTypeOriginalCodes = idTypeOriginalCodes;
      return this;
    }
    @Override
    public UserContext.Builder setToken(Token token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }
    @Override
    public UserContext build() {
      // Gathers every missing required property before failing, so a single exception names them
      // all. With only token and useLogin unset, the message is "Missing required properties:
      // token useLogin". gender and entityMis are not checked and may reach the constructor as
      // null.
      String missing = "";
      if (this.idTypeMnemonic == null) {
        missing += " idTypeMnemonic";
      }
      if (this.idNumber == null) {
        missing += " idNumber";
      }
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.systemUserId == null) {
        missing += " systemUserId";
      }
      if (this.phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (this.emailAddressComplete == null) {
        missing += " emailAddressComplete";
      }
      if (this.segmentName == null) {
        missing += " segmentName";
      }
      if (this.authentications == null) {
        missing += " authentications";
      }
      if (this.idTypeOriginalCodes == null) {
        missing += " idTypeOriginalCodes";
      }
      if (this.token == null) {
        missing += " token";
      }
      if (this.institutionId == null) {
        missing += " institutionId";
      }
      if (this.useLogin == null) {
        missing += " useLogin";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All required values are present at this point, so the constructor's null checks do not
      // fire; useLogin is unboxed into the primitive parameter.
      return new AutoValue_UserContext(
          this.idTypeMnemonic,
          this.idNumber,
          this.firstName,
          this.lastName,
          this.systemUserId,
          this.phoneNumber,
          this.emailAddressComplete,
          this.segmentName,
          this.authentications,
          this.idTypeOriginalCodes,
          this.token,
          this.institutionId,
          this.gender,
          this.useLogin,
          this.entityMis);
    }
  }

}
