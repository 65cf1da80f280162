/*
 * Holds the birth date of a successful single-select lookup as a non-null value with equality,
 * hashing and a text form based on that date alone. The parcelable subclass extends it, and
 * fromJson fills the nested Builder before constructing that subclass.
 */
package ar.bramevan.custom.adhesion.results;

import unnamed.CommonHelpers;

public abstract class $AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success extends SingleSelectBasicIndividualDataAndCuitRes.Success {

  public final String birthDate;

  public $AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success(
      String birthDate) {
    // Null is refused here, so equals, hashCode and toString can use birthDate without checks.
    if (birthDate == null) {
      throw new NullPointerException("Null birthDate");
    }
    this.birthDate = birthDate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SingleSelectBasicIndividualDataAndCuitRes.Success) {
      SingleSelectBasicIndividualDataAndCuitRes.Success that = (SingleSelectBasicIndividualDataAndCuitRes.Success) o;
      return (this.birthDate.equals((($AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success) that).birthDate));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The result is 1000003 ^ birthDate.hashCode(), so equal birth dates give equal hashes, as
    // equals requires.
    h$ *= 1000003;
    h$ ^= this.birthDate.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("Success{birthDate="), this.birthDate, "}");
  }

  /**
   * Mutable holder that fromJson fills before the required-field check.
   */
  public static class Builder extends SingleSelectBasicIndividualDataAndCuitRes.Success.SuccessBuilder {
    public String birthDate;
  }

}
