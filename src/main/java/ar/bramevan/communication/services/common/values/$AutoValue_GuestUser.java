/*
 * Immutable value describing a guest user: identity document, entity codes, name, contact flags,
 * functionality settings and optional details such as keyType, adhesionToken, prospectId, birth
 * date and email. The constructor splits the nineteen fields into eight required strings that
 * throw on null, ten nullable ones stored as given, and the primitive phoneVerified. equals and
 * hashCode follow that split, using null-aware comparison and a zero hash only for the nullable
 * fields. Two instances are equal exactly when every field matches. The nested Builder declares
 * mutable fields only.
 */
package ar.bramevan.communication.services.common.values;

import androidx.annotation.Nullable;

public abstract class $AutoValue_GuestUser extends GuestUser {

  public final String genericPath;

  public final String idTypeMnemonic;

  public final String idNumber;

  public final String entityMIS;

  public final String entityBV;

  public final String firstName;

  public final String lastName;

  public final String userId;

  /**
   * Boxed, so it may hold null as well as true or false, and equals and hashCode treat null as its
   * own value.
   */
  public final Boolean hasEmail;

  public final Boolean hasPhone;

  public final String functionality;

  /**
   * Primitive, so it is always true or false and needs no null check in the constructor.
   */
  public final boolean phoneVerified;

  public final String customerPhoneNumber;

  public final String functionalityConfig;

  public final String keyType;

  public final String adhesionToken;

  public final String prospectId;

  /**
   * Kept as a nullable string, and no date parsing or format check happens here.
   */
  public final String sBirthDate;

  public final String email;

  /**
   * Takes all nineteen values by position, and since most are Strings, passing two in the wrong
   * order compiles and is not caught here.
   */
  public $AutoValue_GuestUser(
      @Nullable String genericPath,
      String idTypeMnemonic,
      String idNumber,
      String entityMIS,
      String entityBV,
      @Nullable String firstName,
      @Nullable String lastName,
      String userId,
      @Nullable Boolean hasEmail,
      @Nullable Boolean hasPhone,
      String functionality,
      boolean phoneVerified,
      String customerPhoneNumber,
      String functionalityConfig,
      @Nullable String keyType,
      @Nullable String adhesionToken,
      @Nullable String prospectId,
      @Nullable String sBirthDate,
      @Nullable String email) {
    // Nullable fields are assigned straight away. Required ones are checked first, in parameter
    // order, so the exception names the first null required argument.
    this.genericPath = genericPath;
    if (idTypeMnemonic == null) {
      throw new NullPointerException("Null idTypeMnemonic");
    }
    this.idTypeMnemonic = idTypeMnemonic;
    if (idNumber == null) {
      throw new NullPointerException("Null idNumber");
    }
    this.idNumber = idNumber;
    if (entityMIS == null) {
      throw new NullPointerException("Null entityMIS");
    }
    this.entityMIS = entityMIS;
    if (entityBV == null) {
      throw new NullPointerException("Null entityBV");
    }
    this.entityBV = entityBV;
    this.firstName = firstName;
    this.lastName = lastName;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    this.hasEmail = hasEmail;
    this.hasPhone = hasPhone;
    if (functionality == null) {
      throw new NullPointerException("Null functionality");
    }
    this.functionality = functionality;
    this.phoneVerified = phoneVerified;
    if (customerPhoneNumber == null) {
      throw new NullPointerException("Null customerPhoneNumber");
    }
    this.customerPhoneNumber = customerPhoneNumber;
    if (functionalityConfig == null) {
      throw new NullPointerException("Null functionalityConfig");
    }
    this.functionalityConfig = functionalityConfig;
    this.keyType = keyType;
    this.adhesionToken = adhesionToken;
    this.prospectId = prospectId;
    this.sBirthDate = sBirthDate;
    this.email = email;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with null nullable fields shown as the text null.
    return "GuestUser{"
        + "genericPath=" + genericPath + ", "
        + "idTypeMnemonic=" + idTypeMnemonic + ", "
        + "idNumber=" + idNumber + ", "
        + "entityMIS=" + entityMIS + ", "
        + "entityBV=" + entityBV + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "userId=" + userId + ", "
        + "hasEmail=" + hasEmail + ", "
        + "hasPhone=" + hasPhone + ", "
        + "functionality=" + functionality + ", "
        + "phoneVerified=" + phoneVerified + ", "
        + "customerPhoneNumber=" + customerPhoneNumber + ", "
        + "functionalityConfig=" + functionalityConfig + ", "
        + "keyType=" + keyType + ", "
        + "adhesionToken=" + adhesionToken + ", "
        + "prospectId=" + prospectId + ", "
        + "sBirthDate=" + sBirthDate + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GuestUser is cast to this class. Nullable fields match when both are null or equal, and
    // required ones are compared directly because the constructor guarantees they are non-null.
    if (o instanceof GuestUser) {
      $AutoValue_GuestUser that = ($AutoValue_GuestUser) o;
      return ((this.genericPath == null) ? (that.genericPath == null) : this.genericPath.equals(that.genericPath))
           && (this.idTypeMnemonic.equals(that.idTypeMnemonic))
           && (this.idNumber.equals(that.idNumber))
           && (this.entityMIS.equals(that.entityMIS))
           && (this.entityBV.equals(that.entityBV))
           && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
           && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
           && (this.userId.equals(that.userId))
           && ((this.hasEmail == null) ? (that.hasEmail == null) : this.hasEmail.equals(that.hasEmail))
           && ((this.hasPhone == null) ? (that.hasPhone == null) : this.hasPhone.equals(that.hasPhone))
           && (this.functionality.equals(that.functionality))
           && (this.phoneVerified == that.phoneVerified)
           && (this.customerPhoneNumber.equals(that.customerPhoneNumber))
           && (this.functionalityConfig.equals(that.functionalityConfig))
           && ((this.keyType == null) ? (that.keyType == null) : this.keyType.equals(that.keyType))
           && ((this.adhesionToken == null) ? (that.adhesionToken == null) : this.adhesionToken.equals(that.adhesionToken))
           && ((this.prospectId == null) ? (that.prospectId == null) : this.prospectId.equals(that.prospectId))
           && ((this.sBirthDate == null) ? (that.sBirthDate == null) : this.sBirthDate.equals(that.sBirthDate))
           && ((this.email == null) ? (that.email == null) : this.email.equals(that.email));
    }
    // Reached for null and for any object that is not a GuestUser.
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as equals, multiplying by 1000003 and then XORing in each field's hash.
    // A null nullable field contributes 0, so equal objects, which have nulls in the same places,
    // get the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (genericPath == null) ? 0 : genericPath.hashCode();
    h$ *= 1000003;
    h$ ^= idTypeMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= idNumber.hashCode();
    h$ *= 1000003;
    h$ ^= entityMIS.hashCode();
    h$ *= 1000003;
    h$ ^= entityBV.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= (hasEmail == null) ? 0 : hasEmail.hashCode();
    h$ *= 1000003;
    h$ ^= (hasPhone == null) ? 0 : hasPhone.hashCode();
    h$ *= 1000003;
    h$ ^= functionality.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the primitive
    // hashes as its boxed form would.
    h$ ^= phoneVerified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= customerPhoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= functionalityConfig.hashCode();
    h$ *= 1000003;
    h$ ^= (keyType == null) ? 0 : keyType.hashCode();
    h$ *= 1000003;
    h$ ^= (adhesionToken == null) ? 0 : adhesionToken.hashCode();
    h$ *= 1000003;
    h$ ^= (prospectId == null) ? 0 : prospectId.hashCode();
    h$ *= 1000003;
    h$ ^= (sBirthDate == null) ? 0 : sBirthDate.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    return h$;
  }

  /**
   * Every field is a public nullable reference, phoneVerified included as Boolean, so an unset
   * value can be told apart from false. This class applies no checks to them.
   */
  public static class Builder extends GuestUser.GuestUserBuilder {
    public String genericPath;
    public String idTypeMnemonic;
    public String idNumber;
    public String entityMIS;
    public String entityBV;
    public String firstName;
    public String lastName;
    public String userId;
    public Boolean hasEmail;
    public Boolean hasPhone;
    public String functionality;
    public Boolean phoneVerified;
    public String customerPhoneNumber;
    public String functionalityConfig;
    public String keyType;
    public String adhesionToken;
    public String prospectId;
    public String sBirthDate;
    public String email;
  }

}
