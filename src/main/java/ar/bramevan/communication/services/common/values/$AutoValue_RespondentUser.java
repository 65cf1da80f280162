/*
 * Immutable value describing a respondent user, with a Builder that can start empty or from an
 * existing instance through toBuilder. Six strings (userId, idType, idNumber, entityBV, entityMIS,
 * customerPhoneNumber) are required and rejected when null, seven are nullable, and phoneVerified
 * is a primitive. A typical change goes through toBuilder, then setters or direct field writes,
 * then build. build lists every unset required property in one IllegalStateException before
 * calling the AutoValue_RespondentUser constructor. equals and hashCode cover all fourteen fields
 * with null-aware handling of the nullable ones.
 */
package ar.bramevan.communication.services.common.values;

import androidx.annotation.Nullable;

public abstract class $AutoValue_RespondentUser extends RespondentUser {

  public final String userId;

  public final String customerId;

  public final String idType;

  public final String idNumber;

  public final String entityBV;

  public final String entityMIS;

  public final boolean phoneVerified;

  public final String customerPhoneNumber;

  public final String functionality;

  public final String functionalityConfig;

  public final String adhesionToken;

  public final String firstName;

  public final String lastName;

  public final String email;

  public $AutoValue_RespondentUser(
      String userId,
      @Nullable String customerId,
      String idType,
      String idNumber,
      String entityBV,
      String entityMIS,
      boolean phoneVerified,
      String customerPhoneNumber,
      @Nullable String functionality,
      @Nullable String functionalityConfig,
      @Nullable String adhesionToken,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email) {
    // Null checks run in parameter order, so with both userId and idType null only userId is
    // reported, whereas the Builder's build lists all missing names.
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    this.customerId = customerId;
    if (idType == null) {
      throw new NullPointerException("Null idType");
    }
    this.idType = idType;
    if (idNumber == null) {
      throw new NullPointerException("Null idNumber");
    }
    this.idNumber = idNumber;
    if (entityBV == null) {
      throw new NullPointerException("Null entityBV");
    }
    this.entityBV = entityBV;
    if (entityMIS == null) {
      throw new NullPointerException("Null entityMIS");
    }
    this.entityMIS = entityMIS;
    this.phoneVerified = phoneVerified;
    if (customerPhoneNumber == null) {
      throw new NullPointerException("Null customerPhoneNumber");
    }
    this.customerPhoneNumber = customerPhoneNumber;
    this.functionality = functionality;
    this.functionalityConfig = functionalityConfig;
    this.adhesionToken = adhesionToken;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
  }

  @Override
  public String toString() {
    // Lists all fourteen fields, with null nullable fields printed as null.
    return "RespondentUser{"
        + "userId=" + userId + ", "
        + "customerId=" + customerId + ", "
        + "idType=" + idType + ", "
        + "idNumber=" + idNumber + ", "
        + "entityBV=" + entityBV + ", "
        + "entityMIS=" + entityMIS + ", "
        + "phoneVerified=" + phoneVerified + ", "
        + "customerPhoneNumber=" + customerPhoneNumber + ", "
        + "functionality=" + functionality + ", "
        + "functionalityConfig=" + functionalityConfig + ", "
        + "adhesionToken=" + adhesionToken + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RespondentUser is cast to this class. Nullable fields match when both are null or equal,
    // and phoneVerified is compared with ==.
    if (o instanceof RespondentUser) {
      $AutoValue_RespondentUser that = ($AutoValue_RespondentUser) o;
      return (this.userId.equals(that.userId))
           && ((this.customerId == null) ? (that.customerId == null) : this.customerId.equals(that.customerId))
           && (this.idType.equals(that.idType))
           && (this.idNumber.equals(that.idNumber))
           && (this.entityBV.equals(that.entityBV))
           && (this.entityMIS.equals(that.entityMIS))
           && (this.phoneVerified == that.phoneVerified)
           && (this.customerPhoneNumber.equals(that.customerPhoneNumber))
           && ((this.functionality == null) ? (that.functionality == null) : this.functionality.equals(that.functionality))
           && ((this.functionalityConfig == null) ? (that.functionalityConfig == null) : this.functionalityConfig.equals(that.functionalityConfig))
           && ((this.adhesionToken == null) ? (that.adhesionToken == null) : this.adhesionToken.equals(that.adhesionToken))
           && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
           && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
           && ((this.email == null) ? (that.email == null) : this.email.equals(that.email));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, with 0 for a null nullable
    // field. 1231 and 1237 match Boolean.hashCode for true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= (customerId == null) ? 0 : customerId.hashCode();
    h$ *= 1000003;
    h$ ^= idType.hashCode();
    h$ *= 1000003;
    h$ ^= idNumber.hashCode();
    h$ *= 1000003;
    h$ ^= entityBV.hashCode();
    h$ *= 1000003;
    h$ ^= entityMIS.hashCode();
    h$ *= 1000003;
    h$ ^= phoneVerified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= customerPhoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (functionality == null) ? 0 : functionality.hashCode();
    h$ *= 1000003;
    h$ ^= (functionalityConfig == null) ? 0 : functionalityConfig.hashCode();
    h$ *= 1000003;
    h$ ^= (adhesionToken == null) ? 0 : adhesionToken.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    return h$;
  }

  @Override
  public RespondentUser.Builder toBuilder() {
    // The new Builder copies every field, so calling build on an unchanged copy produces an
    // instance with the same field values.
    return new Builder(this);
  }

  /**
   * Fields are public and can be written directly, which skips the null checks the two setters
   * apply, so build is where required values are finally enforced.
   */
  public static class Builder extends RespondentUser.Builder {
    public String userId;
    public String customerId;
    public String idType;
    public String idNumber;
    public String entityBV;
    public String entityMIS;
    /**
     * Boxed so that an unset value stays null and build can report it as missing instead of
     * defaulting to false.
     */
    public Boolean phoneVerified;
    public String customerPhoneNumber;
    public String functionality;
    public String functionalityConfig;
    public String adhesionToken;
    public String firstName;
    public String lastName;
    public String email;
    /**
     * Starts with every field null, so build fails until all seven required properties are set.
     */
    public Builder() {
    }
    private Builder(RespondentUser source) {
      // The cast expects source to be this class or a subclass. Every field is copied, nulls
      // included, and phoneVerified is boxed on assignment.
      $AutoValue_RespondentUser original = ($AutoValue_RespondentUser) source;
      this.userId = original.userId;
      this.customerId = original.customerId;
      this.idType = original.idType;
      this.idNumber = original.idNumber;
      this.entityBV = original.entityBV;
      this.entityMIS = original.entityMIS;
      this.phoneVerified = original.phoneVerified;
      this.customerPhoneNumber = original.customerPhoneNumber;
      this.functionality = original.functionality;
      this.functionalityConfig = original.functionalityConfig;
      this.adhesionToken = original.adhesionToken;
      this.firstName = original.firstName;
      this.lastName = original.lastName;
      this.email = original.email;
    }
    @Override
    public RespondentUser.Builder setUserId(String userId) {
      // Rejects null at once, unlike a direct field write, which only build catches.
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }
    @Override
    public RespondentUser.Builder setCustomerPhoneNumber(String customerPhoneNumber) {
      // Same immediate null rejection as setUserId.
      if (customerPhoneNumber == null) {
        throw new NullPointerException("Null customerPhoneNumber");
      }
      this.customerPhoneNumber = customerPhoneNumber;
      return this;
    }
    @Override
    public RespondentUser build() {
      // Collects the names of unset required properties, each preceded by a space. For example,
      // with userId and phoneVerified unset the message becomes "Missing required properties:
      // userId phoneVerified".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.idType == null) {
        missing += " idType";
      }
      if (this.idNumber == null) {
        missing += " idNumber";
      }
      if (this.entityBV == null) {
        missing += " entityBV";
      }
      if (this.entityMIS == null) {
        missing += " entityMIS";
      }
      if (this.phoneVerified == null) {
        missing += " phoneVerified";
      }
      if (this.customerPhoneNumber == null) {
        missing += " customerPhoneNumber";
      }
      // Throwing here reports every gap together instead of failing on one field at a time.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Nullable fields pass through unchanged. phoneVerified is unboxed here, and the check above
      // guarantees it is non-null at this point.
      return new AutoValue_RespondentUser(
          this.userId,
          this.customerId,
          this.idType,
          this.idNumber,
          this.entityBV,
          this.entityMIS,
          this.phoneVerified,
          this.customerPhoneNumber,
          this.functionality,
          this.functionalityConfig,
          this.adhesionToken,
          this.firstName,
          this.lastName,
          this.email);
    }
  }

}
