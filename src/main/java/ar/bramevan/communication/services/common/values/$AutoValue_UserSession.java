/*
 * Carries a user's profile, identity document data, authentication and security item lists,
 * contact details and two flags. At construction every field except gender and alias must be
 * non-null, and the two flags are primitives, so they cannot be absent. toBuilder seeds a Builder
 * from an existing instance, so callers can change a few fields and call build, which checks the
 * required fields again before creating AutoValue_UserSession. equals, hashCode and toString each
 * walk all seventeen fields in declaration order.
 */
package ar.bramevan.communication.services.common.values;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public abstract class $AutoValue_UserSession extends UserSession {

  public final String firstName;

  public final String lastName;

  public final String userId;

  public final String idType;

  public final String idTypeOriginalCodes;

  public final String idNumber;

  public final String systemUserCuit;

  /**
   * The list reference passed in is stored as it is, so later changes made through that reference
   * show up in this instance, in equals and in hashCode.
   */
  public final ArrayList<SUAuthentication> authentications;

  /**
   * The element type is the SecurityItem from the entities package, not the SecurityItem in this
   * values package.
   */
  public final ArrayList<ar.bramevan.communication.services.common.entities.SecurityItem> securityItems;

  public final boolean hasSoftToken;

  public final String emailAddressComplete;

  public final String phoneNumber;

  public final String institutionId;

  public final boolean hasSessionMODOActive;

  public final String entityMIS;

  /**
   * May be null; the constructor stores it without a check, and equals, hashCode and toString each
   * handle the null case.
   */
  @Nullable
  public final String gender;

  @Nullable
  public final String alias;

  public $AutoValue_UserSession(
      String firstName,
      String lastName,
      String userId,
      String idType,
      String idTypeOriginalCodes,
      String idNumber,
      String systemUserCuit,
      ArrayList<SUAuthentication> authentications,
      ArrayList<ar.bramevan.communication.services.common.entities.SecurityItem> securityItems,
      boolean hasSoftToken,
      String emailAddressComplete,
      String phoneNumber,
      String institutionId,
      boolean hasSessionMODOActive,
      String entityMIS,
      @Nullable String gender,
      @Nullable String alias) {
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (idType == null) {
      throw new NullPointerException("Null idType");
    }
    this.idType = idType;
    if (idTypeOriginalCodes == null) {
      throw new NullPointerException("Null idTypeOriginalCodes");
    }
    this.idTypeOriginalCodes = idTypeOriginalCodes;
    if (idNumber == null) {
      throw new NullPointerException("Null idNumber");
    }
    this.idNumber = idNumber;
    if (systemUserCuit == null) {
      throw new NullPointerException("Null systemUserCuit");
    }
    this.systemUserCuit = systemUserCuit;
    if (authentications == null) {
      throw new NullPointerException("Null authentications");
    }
    this.authentications = authentications;
    if (securityItems == null) {
      throw new NullPointerException("Null securityItems");
    }
    this.securityItems = securityItems;
    // Primitive booleans need no null check, so they are stored directly between the string
    // checks.
    this.hasSoftToken = hasSoftToken;
    if (emailAddressComplete == null) {
      throw new NullPointerException("Null emailAddressComplete");
    }
    this.emailAddressComplete = emailAddressComplete;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (institutionId == null) {
      throw new NullPointerException("Null institutionId");
    }
    this.institutionId = institutionId;
    this.hasSessionMODOActive = hasSessionMODOActive;
    if (entityMIS == null) {
      throw new NullPointerException("Null entityMIS");
    }
    this.entityMIS = entityMIS;
    // gender and alias are the only reference fields accepted as null.
    this.gender = gender;
    this.alias = alias;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserSession) {
      $AutoValue_UserSession that = ($AutoValue_UserSession) o;
      // ArrayList equality compares elements pairwise in order, so the same items in a different
      // order make two sessions unequal; the nullable fields count as equal when both are null.
      return (this.firstName.equals(that.firstName))
           && (this.lastName.equals(that.lastName))
           && (this.userId.equals(that.userId))
           && (this.idType.equals(that.idType))
           && (this.idTypeOriginalCodes.equals(that.idTypeOriginalCodes))
           && (this.idNumber.equals(that.idNumber))
           && (this.systemUserCuit.equals(that.systemUserCuit))
           && (this.authentications.equals(that.authentications))
           && (this.securityItems.equals(that.securityItems))
           && (this.hasSoftToken == that.hasSoftToken)
           && (this.emailAddressComplete.equals(that.emailAddressComplete))
           && (this.phoneNumber.equals(that.phoneNumber))
           && (this.institutionId.equals(that.institutionId))
           && (this.hasSessionMODOActive == that.hasSessionMODOActive)
           && (this.entityMIS.equals(that.entityMIS))
           && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
           && ((this.alias == null) ? (that.alias == null) : this.alias.equals(that.alias));
    }
    return false;
  }

  @Override
  public UserSession.UserSessionBuilder toBuilder() {
    // The returned builder holds every current value, so calling build on it unchanged always
    // passes the missing-field check, because the constructor already ensured those fields are
    // non-null.
    return new $AutoValue_UserSession.Builder(this);
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= idType.hashCode();
    h$ *= 1000003;
    h$ ^= idTypeOriginalCodes.hashCode();
    h$ *= 1000003;
    h$ ^= idNumber.hashCode();
    h$ *= 1000003;
    h$ ^= systemUserCuit.hashCode();
    h$ *= 1000003;
    h$ ^= authentications.hashCode();
    h$ *= 1000003;
    h$ ^= securityItems.hashCode();
    h$ *= 1000003;
    // Each flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= hasSoftToken ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= emailAddressComplete.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= institutionId.hashCode();
    h$ *= 1000003;
    h$ ^= hasSessionMODOActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= entityMIS.hashCode();
    h$ *= 1000003;
    // A null gender or alias contributes 0 after the multiply step rather than being skipped.
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    h$ *= 1000003;
    h$ ^= (alias == null) ? 0 : alias.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Prints every field, the lists through their own toString, and prints null for an absent
    // gender or alias.
    return "UserSession{"
        + "firstName=" + firstName
        + ", lastName=" + lastName
        + ", userId=" + userId
        + ", idType=" + idType
        + ", idTypeOriginalCodes=" + idTypeOriginalCodes
        + ", idNumber=" + idNumber
        + ", systemUserCuit=" + systemUserCuit
        + ", authentications=" + authentications
        + ", securityItems=" + securityItems
        + ", hasSoftToken=" + hasSoftToken
        + ", emailAddressComplete=" + emailAddressComplete
        + ", phoneNumber=" + phoneNumber
        + ", institutionId=" + institutionId
        + ", hasSessionMODOActive=" + hasSessionMODOActive
        + ", entityMIS=" + entityMIS
        + ", gender=" + gender
        + ", alias=" + alias
        + "}";
  }

  public static class Builder extends UserSession.UserSessionBuilder {
    public String firstName;
    public String lastName;
    public String userId;
    public String idType;
    public String idTypeOriginalCodes;
    public String idNumber;
    public String systemUserCuit;
    public ArrayList<SUAuthentication> authentications;
    public ArrayList<ar.bramevan.communication.services.common.entities.SecurityItem> securityItems;
    /**
     * Boxed so that null can mean "never set"; build reports such a flag as missing instead of
     * treating it as false.
     */
    public Boolean hasSoftToken;
    public String emailAddressComplete;
    public String phoneNumber;
    public String institutionId;
    public Boolean hasSessionMODOActive;
    public String entityMIS;
    /**
     * gender and alias are optional and are not checked in build.
     */
    public String gender;
    public String alias;
    public Builder() {
    }
    /**
     * This constructor is private and is reached through toBuilder, which passes this, so the cast
     * holds on that path; the two lists are shared by reference with the source instance.
     */
    private Builder(UserSession source) {
      $AutoValue_UserSession session = ($AutoValue_UserSession) source;
      this.firstName = session.firstName;
      this.lastName = session.lastName;
      this.userId = session.userId;
      this.idType = session.idType;
      this.idTypeOriginalCodes = session.idTypeOriginalCodes;
      this.idNumber = session.idNumber;
      this.systemUserCuit = session.systemUserCuit;
      this.authentications = session.authentications;
      this.securityItems = session.securityItems;
      // Autoboxes the primitive flag, so a builder made from a session always has both Boolean
      // fields non-null.
      this.hasSoftToken = session.hasSoftToken;
      this.emailAddressComplete = session.emailAddressComplete;
      this.phoneNumber = session.phoneNumber;
      this.institutionId = session.institutionId;
      this.hasSessionMODOActive = session.hasSessionMODOActive;
      this.entityMIS = session.entityMIS;
      this.gender = session.gender;
      this.alias = session.alias;
    }
    @Override
    public UserSession build() {
      // Every required field is checked before anything is thrown, so one message names all unset
      // fields; for example, " firstName hasSoftToken" when those two are null.
      String missing = "";
      if (firstName == null) {
        missing += " firstName";
      }
      if (lastName == null) {
        missing += " lastName";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (idType == null) {
        missing += " idType";
      }
      if (idTypeOriginalCodes == null) {
        missing += " idTypeOriginalCodes";
      }
      if (idNumber == null) {
        missing += " idNumber";
      }
      if (systemUserCuit == null) {
        missing += " systemUserCuit";
      }
      if (authentications == null) {
        missing += " authentications";
      }
      if (securityItems == null) {
        missing += " securityItems";
      }
      if (hasSoftToken == null) {
        missing += " hasSoftToken";
      }
      if (emailAddressComplete == null) {
        missing += " emailAddressComplete";
      }
      if (phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (institutionId == null) {
        missing += " institutionId";
      }
      if (hasSessionMODOActive == null) {
        missing += " hasSessionMODOActive";
      }
      if (entityMIS == null) {
        missing += " entityMIS";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserSession(
          firstName,
          lastName,
          userId,
          idType,
          idTypeOriginalCodes,
          idNumber,
          systemUserCuit,
          authentications,
          securityItems,
          hasSoftToken,
          emailAddressComplete,
          phoneNumber,
          institutionId,
          hasSessionMODOActive,
          entityMIS,
          gender,
          alias);
    }
  }

}
