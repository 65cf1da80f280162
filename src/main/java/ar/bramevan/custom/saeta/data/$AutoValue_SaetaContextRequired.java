/*
 * Holds a fourteen-field user and device context as an immutable value and builds it through the
 * nested ContextBuilderImpl. The constructor rejects null for every field, so equals, hashCode and
 * toString use each field without null checks. They cover all fourteen fields, including the five
 * with no accessor here. A builder starts either empty or, through toBuilder, as a copy of an
 * existing value, and its setters store values and return the builder for chaining. build reports
 * every unset field at once before creating the Parcelable subclass
 * AutoValue_SaetaContextRequired.
 */
package ar.bramevan.custom.saeta.data;

import java.util.List;

import unnamed.Role;

public abstract class $AutoValue_SaetaContextRequired extends SaetaContextRequired {

  public final String firstName;

  public final String lastName;

  public final String systemUserId;

  public final String idNumber;

  public final String idTypeMnemonic;

  /**
   * Boxed to match the abstract hasSoftToken accessor, but never null once constructed.
   */
  public final Boolean hasSoftToken;

  public final String email;

  public final String phoneNumber;

  public final String institutionId;

  public final String deviceId;

  public final String deviceDescription;

  public final String typeOriginalCodes;

  /**
   * Lists are stored by reference, not copied. A caller that keeps and changes such a list
   * therefore also changes this value and its hash.
   */
  public final List<Authentication> authentications;

  public final List<Role> rolesSaeta;

  /**
   * Fields are checked in declaration order, so the exception names the first null argument in
   * that order.
   */
  public $AutoValue_SaetaContextRequired(
      String firstName,
      String lastName,
      String systemUserId,
      String idNumber,
      String idTypeMnemonic,
      Boolean hasSoftToken,
      String email,
      String phoneNumber,
      String institutionId,
      String deviceId,
      String deviceDescription,
      String typeOriginalCodes,
      List<Authentication> authentications,
      List<Role> rolesSaeta) {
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
    if (idNumber == null) {
      throw new NullPointerException("Null idNumber");
    }
    this.idNumber = idNumber;
    if (idTypeMnemonic == null) {
      throw new NullPointerException("Null idTypeMnemonic");
    }
    this.idTypeMnemonic = idTypeMnemonic;
    if (hasSoftToken == null) {
      throw new NullPointerException("Null hasSoftToken");
    }
    this.hasSoftToken = hasSoftToken;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (institutionId == null) {
      throw new NullPointerException("Null institutionId");
    }
    this.institutionId = institutionId;
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    if (deviceDescription == null) {
      throw new NullPointerException("Null deviceDescription");
    }
    this.deviceDescription = deviceDescription;
    if (typeOriginalCodes == null) {
      throw new NullPointerException("Null typeOriginalCodes");
    }
    this.typeOriginalCodes = typeOriginalCodes;
    if (authentications == null) {
      throw new NullPointerException("Null authentications");
    }
    this.authentications = authentications;
    if (rolesSaeta == null) {
      throw new NullPointerException("Null rolesSaeta");
    }
    this.rolesSaeta = rolesSaeta;
  }

  /**
   * Only nine fields have accessors. idNumber, idTypeMnemonic, deviceDescription,
   * typeOriginalCodes and authentications are read through the public fields, as the builder's
   * copy constructor does.
   */
  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String systemUserId() {
    return systemUserId;
  }

  @Override
  public Boolean hasSoftToken() {
    return hasSoftToken;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String institutionId() {
    return institutionId;
  }

  @Override
  public String deviceId() {
    return deviceId;
  }

  /**
   * Returns the stored list itself, so readers see any later change made through that list.
   */
  @Override
  public List<Role> rolesSaeta() {
    return rolesSaeta;
  }

  @Override
  public ContextBuilder toBuilder() {
    // The returned builder starts with this value's fields. Calling build after a few setters
    // yields a changed copy and leaves this instance as it is.
    return new ContextBuilderImpl(this);
  }

  @Override
  public boolean equals(Object o) {
    // The same instance returns at once, before any field comparison.
    if (o == this) {
      return true;
    }
    if (o instanceof SaetaContextRequired) {
      // The cast expects every SaetaContextRequired to extend this class, as instances from
      // ContextBuilderImpl and CREATOR do.
      $AutoValue_SaetaContextRequired that = ($AutoValue_SaetaContextRequired) o;
      // All fourteen fields must match, and the lists compare element by element in order through
      // List.equals.
      return (this.firstName.equals(that.firstName))
           && (this.lastName.equals(that.lastName))
           && (this.systemUserId.equals(that.systemUserId))
           && (this.idNumber.equals(that.idNumber))
           && (this.idTypeMnemonic.equals(that.idTypeMnemonic))
           && (this.hasSoftToken.equals(that.hasSoftToken))
           && (this.email.equals(that.email))
           && (this.phoneNumber.equals(that.phoneNumber))
           && (this.institutionId.equals(that.institutionId))
           && (this.deviceId.equals(that.deviceId))
           && (this.deviceDescription.equals(that.deviceDescription))
           && (this.typeOriginalCodes.equals(that.typeOriginalCodes))
           && (this.authentications.equals(that.authentications))
           && (this.rolesSaeta.equals(that.rolesSaeta));
    }
    // Anything that is not a SaetaContextRequired is unequal, and so is null.
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
    // wrapping silently. After two fields, h is (1000003 ^ firstName hash) * 1000003 ^ lastName
    // hash. Field order therefore changes the result. The fields used are exactly those compared
    // in equals, so equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.firstName.hashCode();
    h *= 1000003;
    h ^= this.lastName.hashCode();
    h *= 1000003;
    h ^= this.systemUserId.hashCode();
    h *= 1000003;
    h ^= this.idNumber.hashCode();
    h *= 1000003;
    h ^= this.idTypeMnemonic.hashCode();
    h *= 1000003;
    h ^= this.hasSoftToken.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= this.institutionId.hashCode();
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.deviceDescription.hashCode();
    h *= 1000003;
    h ^= this.typeOriginalCodes.hashCode();
    h *= 1000003;
    h ^= this.authentications.hashCode();
    h *= 1000003;
    h ^= this.rolesSaeta.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order, including those without an accessor.
    return "SaetaContextRequired{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "systemUserId=" + systemUserId + ", "
        + "idNumber=" + idNumber + ", "
        + "idTypeMnemonic=" + idTypeMnemonic + ", "
        + "hasSoftToken=" + hasSoftToken + ", "
        + "email=" + email + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "institutionId=" + institutionId + ", "
        + "deviceId=" + deviceId + ", "
        + "deviceDescription=" + deviceDescription + ", "
        + "typeOriginalCodes=" + typeOriginalCodes + ", "
        + "authentications=" + authentications + ", "
        + "rolesSaeta=" + rolesSaeta
        + "}";
  }

  /**
   * All fields start null, which means unset, and build checks them together rather than stopping
   * at the first gap.
   */
  public static class ContextBuilderImpl extends SaetaContextRequired.ContextBuilder {
    public String firstName;
    public String lastName;
    public String systemUserId;
    public String idNumber;
    public String idTypeMnemonic;
    public Boolean hasSoftToken;
    public String email;
    public String phoneNumber;
    public String institutionId;
    public String deviceId;
    public String deviceDescription;
    public String typeOriginalCodes;
    public List<Authentication> authentications;
    public List<Role> rolesSaeta;
    /**
     * This is the empty builder that createDefault starts from.
     */
    public ContextBuilderImpl() {
    }
    /**
     * Copies references only, so the new builder and the source share the same list objects.
     */
    private ContextBuilderImpl(SaetaContextRequired source) {
      $AutoValue_SaetaContextRequired value = ($AutoValue_SaetaContextRequired) source;
      this.firstName = value.firstName;
      this.lastName = value.lastName;
      this.systemUserId = value.systemUserId;
      this.idNumber = value.idNumber;
      this.idTypeMnemonic = value.idTypeMnemonic;
      this.hasSoftToken = value.hasSoftToken;
      this.email = value.email;
      this.phoneNumber = value.phoneNumber;
      this.institutionId = value.institutionId;
      this.deviceId = value.deviceId;
      this.deviceDescription = value.deviceDescription;
      this.typeOriginalCodes = value.typeOriginalCodes;
      this.authentications = value.authentications;
      this.rolesSaeta = value.rolesSaeta;
    }
    /**
     * Each setter rejects null at once with a message naming the field, and returns this so calls
     * can chain.
     */
    @Override
    public ContextBuilder setFirstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public ContextBuilder setLastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public ContextBuilder setSystemUserId(String systemUserId) {
      if (systemUserId == null) {
        throw new NullPointerException("Null systemUserId");
      }
      this.systemUserId = systemUserId;
      return this;
    }
    @Override
    public ContextBuilder setIdNumber(String idNumber) {
      if (idNumber == null) {
        throw new NullPointerException("Null idNumber");
      }
      this.idNumber = idNumber;
      return this;
    }
    @Override
    public ContextBuilder setIdTypeMnemonic(String idTypeMnemonic) {
      if (idTypeMnemonic == null) {
        throw new NullPointerException("Null idTypeMnemonic");
      }
      this.idTypeMnemonic = idTypeMnemonic;
      return this;
    }
    @Override
    public ContextBuilder setHasSoftToken(Boolean hasSoftToken) {
      if (hasSoftToken == null) {
        throw new NullPointerException("Null hasSoftToken");
      }
      this.hasSoftToken = hasSoftToken;
      return this;
    }
    @Override
    public ContextBuilder setEmail(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public ContextBuilder setPhoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new NullPointerException("Null phoneNumber");
      }
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public ContextBuilder setInstitutionId(String institutionId) {
      if (institutionId == null) {
        throw new NullPointerException("Null institutionId");
      }
      this.institutionId = institutionId;
      return this;
    }
    @Override
    public ContextBuilder setDeviceId(String deviceId) {
      if (deviceId == null) {
        throw new NullPointerException("Null deviceId");
      }
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public ContextBuilder setDeviceDescription(String deviceDescription) {
      if (deviceDescription == null) {
        throw new NullPointerException("Null deviceDescription");
      }
      this.deviceDescription = deviceDescription;
      return this;
    }
    @Override
    public ContextBuilder setTypeOriginalCodes(String typeOriginalCodes) {
      if (typeOriginalCodes == null) {
        throw new NullPointerException("Null typeOriginalCodes");
      }
      this.typeOriginalCodes = typeOriginalCodes;
      return this;
    }
    /**
     * Unlike the other setters, this one stores the value as given, so a null authentications list
     * is reported by build instead of here.
     */
    @Override
    public ContextBuilder setAuthentications(List<Authentication> authentications) {
      this.authentications = authentications;
      return this;
    }
    @Override
    public ContextBuilder setRolesSaeta(List<Role> rolesSaeta) {
      if (rolesSaeta == null) {
        throw new NullPointerException("Null rolesSaeta");
      }
      this.rolesSaeta = rolesSaeta;
      return this;
    }
    @Override
    public SaetaContextRequired build() {
      // Names of unset fields are appended in field order, each with a leading space. With email
      // and deviceId unset, the message reads "Missing required properties: email deviceId".
      String missing = "";
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.systemUserId == null) {
        missing += " systemUserId";
      }
      if (this.idNumber == null) {
        missing += " idNumber";
      }
      if (this.idTypeMnemonic == null) {
        missing += " idTypeMnemonic";
      }
      if (this.hasSoftToken == null) {
        missing += " hasSoftToken";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (this.institutionId == null) {
        missing += " institutionId";
      }
      if (this.deviceId == null) {
        missing += " deviceId";
      }
      if (this.deviceDescription == null) {
        missing += " deviceDescription";
      }
      if (this.typeOriginalCodes == null) {
        missing += " typeOriginalCodes";
      }
      if (this.authentications == null) {
        missing += " authentications";
      }
      if (this.rolesSaeta == null) {
        missing += " rolesSaeta";
      }
      // A string with no names in it means every field was set.
      if (!missing.isEmpty()) {
        // IllegalStateException here, unlike the setters' NullPointerException, signals a builder
        // used before every field was given.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creates the Parcelable subclass, whose constructor repeats the null checks already passed
      // here.
      return new AutoValue_SaetaContextRequired(
          this.firstName,
          this.lastName,
          this.systemUserId,
          this.idNumber,
          this.idTypeMnemonic,
          this.hasSoftToken,
          this.email,
          this.phoneNumber,
          this.institutionId,
          this.deviceId,
          this.deviceDescription,
          this.typeOriginalCodes,
          this.authentications,
          this.rolesSaeta);
    }
  }

}
