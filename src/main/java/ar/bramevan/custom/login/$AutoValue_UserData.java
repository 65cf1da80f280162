/*
 * Holds a user's identity, contact and account data as an immutable value and pairs it with a
 * mutable Builder. The constructor null-checks the required strings. Optional fields
 * (authentications, institutionId, segmentName, alias, tokenValue, gender) may be null, and the
 * three flags are primitives. Equals, hashCode and toString cover all 21 fields in declaration
 * order. A Builder starts empty or from an existing value via toBuilder, and is changed through
 * its setters or public fields. Its build method reports every missing required field at once
 * before constructing AutoValue_UserData.
 */
package ar.bramevan.custom.login;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.SUAuthentication;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public abstract class $AutoValue_UserData extends UserData {

  /**
   * May be null. The list is stored as given, so later changes made through another reference to
   * it show in this value and change its hash.
   */
  public final ArrayList<SUAuthentication> authentications;
  public final String idTypeMnemonic;
  public final String idNumber;
  public final String firstName;
  public final String lastName;
  public final String institutionId;
  public final String systemUserId;
  public final String phoneNumber;
  public final String emailAddressComplete;
  public final String idTypeOriginalCodes;
  /**
   * Primitive flags cannot be null, so the constructor stores them unchecked. The Builder keeps
   * them as Boolean so it can tell unset apart from false.
   */
  public final boolean hasSessionMODOActive;
  public final boolean useLogin;
  public final String segmentName;
  public final String alias;
  public final String tokenValue;
  public final String hasSecretQuestion;
  public final String entityMIS;
  public final String entityBV;
  public final String customerId;
  public final boolean phoneVerified;
  public final String gender;

  /**
   * Fields are validated and assigned in declaration order, so when several required values are
   * null the exception names the first one reached. Nullable parameters are assigned without any
   * check.
   */
  public $AutoValue_UserData(
      @Nullable ArrayList<SUAuthentication> authentications,
      String idTypeMnemonic,
      String idNumber,
      String firstName,
      String lastName,
      @Nullable String institutionId,
      String systemUserId,
      String phoneNumber,
      String emailAddressComplete,
      String idTypeOriginalCodes,
      boolean hasSessionMODOActive,
      boolean useLogin,
      @Nullable String segmentName,
      @Nullable String alias,
      @Nullable String tokenValue,
      String hasSecretQuestion,
      String entityMIS,
      String entityBV,
      String customerId,
      boolean phoneVerified,
      @Nullable String gender) {
    this.authentications = authentications;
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
    this.institutionId = institutionId;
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
    if (idTypeOriginalCodes == null) {
      throw new NullPointerException("Null idTypeOriginalCodes");
    }
    this.idTypeOriginalCodes = idTypeOriginalCodes;
    this.hasSessionMODOActive = hasSessionMODOActive;
    this.useLogin = useLogin;
    this.segmentName = segmentName;
    this.alias = alias;
    this.tokenValue = tokenValue;
    if (hasSecretQuestion == null) {
      throw new NullPointerException("Null hasSecretQuestion");
    }
    this.hasSecretQuestion = hasSecretQuestion;
    if (entityMIS == null) {
      throw new NullPointerException("Null entityMIS");
    }
    this.entityMIS = entityMIS;
    if (entityBV == null) {
      throw new NullPointerException("Null entityBV");
    }
    this.entityBV = entityBV;
    if (customerId == null) {
      throw new NullPointerException("Null customerId");
    }
    this.customerId = customerId;
    this.phoneVerified = phoneVerified;
    this.gender = gender;
  }

  @Override
  public UserData.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserData) {
      UserData that = (UserData) o;
      $AutoValue_UserData other = ($AutoValue_UserData) that;
      // Nullable fields are compared null-safely: two nulls count as equal, and null against a
      // value counts as unequal. Required fields call equals directly, and the booleans use ==.
      return (this.authentications == null ? other.authentications == null : this.authentications.equals(other.authentications))
          && this.idTypeMnemonic.equals(other.idTypeMnemonic)
          && this.idNumber.equals(other.idNumber)
          && this.firstName.equals(other.firstName)
          && this.lastName.equals(other.lastName)
          && (this.institutionId == null ? other.institutionId == null : this.institutionId.equals(other.institutionId))
          && this.systemUserId.equals(other.systemUserId)
          && this.phoneNumber.equals(other.phoneNumber)
          && this.emailAddressComplete.equals(other.emailAddressComplete)
          && this.idTypeOriginalCodes.equals(other.idTypeOriginalCodes)
          && this.hasSessionMODOActive == other.hasSessionMODOActive
          && this.useLogin == other.useLogin
          && (this.segmentName == null ? other.segmentName == null : this.segmentName.equals(other.segmentName))
          && (this.alias == null ? other.alias == null : this.alias.equals(other.alias))
          && (this.tokenValue == null ? other.tokenValue == null : this.tokenValue.equals(other.tokenValue))
          && this.hasSecretQuestion.equals(other.hasSecretQuestion)
          && this.entityMIS.equals(other.entityMIS)
          && this.entityBV.equals(other.entityBV)
          && this.customerId.equals(other.customerId)
          && this.phoneVerified == other.phoneVerified
          && (this.gender == null ? other.gender == null : this.gender.equals(other.gender));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the 21 field hashes in declaration order. Each step multiplies by 1000003 and XORs in
    // the next field's hash, wrapping on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    // A null optional field contributes 0, which keeps the hash consistent with equals treating
    // two nulls as equal.
    h$ ^= (authentications == null) ? 0 : authentications.hashCode();
    h$ *= 1000003;
    h$ ^= idTypeMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= idNumber.hashCode();
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (institutionId == null) ? 0 : institutionId.hashCode();
    h$ *= 1000003;
    h$ ^= systemUserId.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= emailAddressComplete.hashCode();
    h$ *= 1000003;
    h$ ^= idTypeOriginalCodes.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    // Two values that differ only in this flag therefore get different hashes here.
    h$ ^= hasSessionMODOActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= useLogin ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (segmentName == null) ? 0 : segmentName.hashCode();
    h$ *= 1000003;
    h$ ^= (alias == null) ? 0 : alias.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenValue == null) ? 0 : tokenValue.hashCode();
    h$ *= 1000003;
    h$ ^= hasSecretQuestion.hashCode();
    h$ *= 1000003;
    h$ ^= entityMIS.hashCode();
    h$ *= 1000003;
    h$ ^= entityBV.hashCode();
    h$ *= 1000003;
    h$ ^= customerId.hashCode();
    h$ *= 1000003;
    h$ ^= phoneVerified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order. A null optional field appears as the text null, and
    // the list appears through its own toString.
    return "UserData{"
        + "authentications=" + authentications + ", "
        + "idTypeMnemonic=" + idTypeMnemonic + ", "
        + "idNumber=" + idNumber + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "institutionId=" + institutionId + ", "
        + "systemUserId=" + systemUserId + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "emailAddressComplete=" + emailAddressComplete + ", "
        + "idTypeOriginalCodes=" + idTypeOriginalCodes + ", "
        + "hasSessionMODOActive=" + hasSessionMODOActive + ", "
        + "useLogin=" + useLogin + ", "
        + "segmentName=" + segmentName + ", "
        + "alias=" + alias + ", "
        + "tokenValue=" + tokenValue + ", "
        + "hasSecretQuestion=" + hasSecretQuestion + ", "
        + "entityMIS=" + entityMIS + ", "
        + "entityBV=" + entityBV + ", "
        + "customerId=" + customerId + ", "
        + "phoneVerified=" + phoneVerified + ", "
        + "gender=" + gender
        + "}";
  }

  /**
   * Mutable holder used to assemble UserData. Every field is public and starts null, and only
   * build enforces which ones are required.
   */
  public static class Builder extends UserData.Builder {
    public ArrayList<SUAuthentication> authentications;
    public String idTypeMnemonic;
    public String idNumber;
    public String firstName;
    public String lastName;
    public String institutionId;
    public String systemUserId;
    public String phoneNumber;
    public String emailAddressComplete;
    public String idTypeOriginalCodes;
    /**
     * Boxed so that null means not yet set. build reports a null flag as missing rather than
     * defaulting it to false.
     */
    public Boolean hasSessionMODOActive;
    public Boolean useLogin;
    public String segmentName;
    public String alias;
    public String tokenValue;
    public String hasSecretQuestion;
    public String entityMIS;
    public String entityBV;
    public String customerId;
    public Boolean phoneVerified;
    public String gender;
    public Builder() {
    }
    /**
     * Precondition: source must be a $AutoValue_UserData, or the cast throws ClassCastException.
     * Every field is copied by reference.
     */
    public Builder(UserData source) {
      $AutoValue_UserData model = ($AutoValue_UserData) source;
      // The Builder and source share the same list object, so changing its contents through either
      // one is visible in both.
      this.authentications = model.authentications;
      this.idTypeMnemonic = model.idTypeMnemonic;
      this.idNumber = model.idNumber;
      this.firstName = model.firstName;
      this.lastName = model.lastName;
      this.institutionId = model.institutionId;
      this.systemUserId = model.systemUserId;
      this.phoneNumber = model.phoneNumber;
      this.emailAddressComplete = model.emailAddressComplete;
      this.idTypeOriginalCodes = model.idTypeOriginalCodes;
      // Autoboxing turns the primitive flags into non-null Booleans, so a Builder made from an
      // existing value always passes build's flag checks.
      this.hasSessionMODOActive = model.hasSessionMODOActive;
      this.useLogin = model.useLogin;
      this.segmentName = model.segmentName;
      this.alias = model.alias;
      this.tokenValue = model.tokenValue;
      this.hasSecretQuestion = model.hasSecretQuestion;
      this.entityMIS = model.entityMIS;
      this.entityBV = model.entityBV;
      this.customerId = model.customerId;
      this.phoneVerified = model.phoneVerified;
      this.gender = model.gender;
    }
    @Override
    public UserData build() {
      // Collects the name of each missing required field with a leading space, so one exception
      // lists them all. For example, a null firstName and a null phoneVerified give "Missing
      // required properties: firstName phoneVerified". The nullable fields are not checked here.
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
      if (this.idTypeOriginalCodes == null) {
        missing += " idTypeOriginalCodes";
      }
      // The three boxed flags are treated as required: null means the caller never set them.
      if (this.hasSessionMODOActive == null) {
        missing += " hasSessionMODOActive";
      }
      if (this.useLogin == null) {
        missing += " useLogin";
      }
      if (this.hasSecretQuestion == null) {
        missing += " hasSecretQuestion";
      }
      if (this.entityMIS == null) {
        missing += " entityMIS";
      }
      if (this.entityBV == null) {
        missing += " entityBV";
      }
      if (this.customerId == null) {
        missing += " customerId";
      }
      if (this.phoneVerified == null) {
        missing += " phoneVerified";
      }
      // Throws before any construction, so no partly filled UserData is produced, and the Builder
      // keeps its current field values.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are passed in field declaration order. The Boolean flags are non-null here
      // because of the checks above.
      return new AutoValue_UserData(
          this.authentications,
          this.idTypeMnemonic,
          this.idNumber,
          this.firstName,
          this.lastName,
          this.institutionId,
          this.systemUserId,
          this.phoneNumber,
          this.emailAddressComplete,
          this.idTypeOriginalCodes,
          this.hasSessionMODOActive,
          this.useLogin,
          this.segmentName,
          this.alias,
          this.tokenValue,
          this.hasSecretQuestion,
          this.entityMIS,
          this.entityBV,
          this.customerId,
          this.phoneVerified,
          this.gender);
    }
    @Override
    public UserData.Builder setEmailAddressComplete(String emailAddressComplete) {
      if (emailAddressComplete == null) {
        throw new NullPointerException("Null emailAddressComplete");
      }
      this.emailAddressComplete = emailAddressComplete;
      return this;
    }
    @Override
    public UserData.Builder setEntityMIS(String entityMIS) {
      if (entityMIS == null) {
        throw new NullPointerException("Null entityMIS");
      }
      this.entityMIS = entityMIS;
      return this;
    }
    @Override
    public UserData.Builder setFirstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }
    @Override
    public UserData.Builder setGender(String gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public UserData.Builder setHasSessionMODOActive(boolean hasSessionMODOActive) {
      this.hasSessionMODOActive = hasSessionMODOActive;
      return this;
    }
    @Override
    public UserData.Builder setIdNumber(String idNumber) {
      if (idNumber == null) {
        throw new NullPointerException("Null idNumber");
      }
      this.idNumber = idNumber;
      return this;
    }
    @Override
    public UserData.Builder setIdTypeMnemonic(String idTypeMnemonic) {
      if (idTypeMnemonic == null) {
        throw new NullPointerException("Null idTypeMnemonic");
      }
      this.idTypeMnemonic = idTypeMnemonic;
      return this;
    }
    @Override
    public UserData.Builder setIdTypeOriginalCodes(String idTypeOriginalCodes) {
      if (idTypeOriginalCodes == null) {
        throw new NullPointerException("Null idTypeOriginalCodes");
      }
      this.idTypeOriginalCodes = idTypeOriginalCodes;
      return this;
    }
    @Override
    public UserData.Builder setLastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }
    @Override
    public UserData.Builder setPhoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new NullPointerException("Null phoneNumber");
      }
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public UserData.Builder setPhoneVerified(boolean phoneVerified) {
      this.phoneVerified = phoneVerified;
      return this;
    }
    @Override
    public UserData.Builder setSystemUserId(String systemUserId) {
      if (systemUserId == null) {
        throw new NullPointerException("Null systemUserId");
      }
      this.systemUserId = systemUserId;
      return this;
    }
  }
}
