/*
 * Holds six required identity strings for BiometricFaceState as final fields and rejects any null
 * at construction. equals compares all six strings, hashCode mixes them, and toString lists them
 * by name.
 */
package ar.bramevan.security.biometricFace;

public abstract class $AutoValue_BiometricFaceState extends BiometricFaceState {

  public final String alias;

  public final String idNumber;

  public final String identificationTypeNemonic;

  public final String firstName;

  public final String gender;

  public final String userId;

  public $AutoValue_BiometricFaceState(
      String alias,
      String idNumber,
      String identificationTypeNemonic,
      String firstName,
      String gender,
      String userId) {
    // Checks run one field at a time, so the exception names the first null argument in parameter
    // order.
    if (alias == null) {
      throw new NullPointerException("Null alias");
    }
    this.alias = alias;
    if (idNumber == null) {
      throw new NullPointerException("Null idNumber");
    }
    this.idNumber = idNumber;
    if (identificationTypeNemonic == null) {
      throw new NullPointerException("Null identificationTypeNemonic");
    }
    this.identificationTypeNemonic = identificationTypeNemonic;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
  }

  /**
   * Plain equals calls on each field are enough because the constructor never lets a field be
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BiometricFaceState) {
      $AutoValue_BiometricFaceState that = ($AutoValue_BiometricFaceState) o;
      return this.alias.equals(that.alias)
          && this.idNumber.equals(that.idNumber)
          && this.identificationTypeNemonic.equals(that.identificationTypeNemonic)
          && this.firstName.equals(that.firstName)
          && this.gender.equals(that.gender)
          && this.userId.equals(that.userId);
    }
    return false;
  }

  /**
   * Each step multiplies the running value by 1000003 and XORs in the next field's hash, so the
   * order of fields affects the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.alias.hashCode();
    h$ *= 1000003;
    h$ ^= this.idNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.identificationTypeNemonic.hashCode();
    h$ *= 1000003;
    h$ ^= this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= this.gender.hashCode();
    h$ *= 1000003;
    h$ ^= this.userId.hashCode();
    return h$;
  }

  /**
   * Prints every field, including idNumber and userId, as plain text.
   */
  @Override
  public String toString() {
    return "BiometricFaceState{"
        + "alias=" + alias + ", "
        + "idNumber=" + idNumber + ", "
        + "identificationTypeNemonic=" + identificationTypeNemonic + ", "
        + "firstName=" + firstName + ", "
        + "gender=" + gender + ", "
        + "userId=" + userId
        + "}";
  }

}
