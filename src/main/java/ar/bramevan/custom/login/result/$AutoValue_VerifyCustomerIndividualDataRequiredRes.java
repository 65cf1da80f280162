/*
 * Carries a required boolean flag and an int count plus four optional lists: ESummary entries,
 * TermsAndConditions entries, strings and QuestionAnswer items. Unlike the two classes above, the
 * lists may be null. For that reason equals and hashCode treat null as its own value, and the
 * builder requires only the flag and the count. build hands the values to
 * AutoValue_VerifyCustomerIndividualDataRequiredRes, the subclass that adds Parcel support.
 */
package ar.bramevan.custom.login.result;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import java.util.ArrayList;

import javax.annotation.Nullable;

import unnamed.CommonHelpers;

public abstract class $AutoValue_VerifyCustomerIndividualDataRequiredRes extends VerifyCustomerIndividualDataRequiredRes {

  public final boolean hasSecurityQuestions;

  public final ArrayList<ESummary> collectionESummary;

  public final ArrayList<TermsAndConditions> collectionTyC;

  public final ArrayList<String> collectionAvatar;

  public final int numberToBeAnswered;

  public final ArrayList<QuestionAnswer> questions;

  /**
   * Nothing is checked and the list references are stored as given, so later changes the caller
   * makes to those lists show up in this object's equals, hashCode and toString.
   */
  public $AutoValue_VerifyCustomerIndividualDataRequiredRes(
      boolean hasSecurityQuestions,
      @Nullable ArrayList<ESummary> collectionESummary,
      @Nullable ArrayList<TermsAndConditions> collectionTyC,
      @Nullable ArrayList<String> collectionAvatar,
      int numberToBeAnswered,
      @Nullable ArrayList<QuestionAnswer> questions) {
    this.hasSecurityQuestions = hasSecurityQuestions;
    this.collectionESummary = collectionESummary;
    this.collectionTyC = collectionTyC;
    this.collectionAvatar = collectionAvatar;
    this.numberToBeAnswered = numberToBeAnswered;
    this.questions = questions;
  }

  @Override
  public String toString() {
    return "VerifyCustomerIndividualDataRequiredRes{"
        + "hasSecurityQuestions=" + hasSecurityQuestions + ", "
        + "collectionESummary=" + collectionESummary + ", "
        + "collectionTyC=" + collectionTyC + ", "
        + "collectionAvatar=" + collectionAvatar + ", "
        + "numberToBeAnswered=" + numberToBeAnswered + ", "
        + "questions=" + questions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyCustomerIndividualDataRequiredRes) {
      $AutoValue_VerifyCustomerIndividualDataRequiredRes that = ($AutoValue_VerifyCustomerIndividualDataRequiredRes) o;
      // Lists use a null-safe test: two nulls match, a null and a list do not, and two lists use
      // ArrayList.equals, which compares elements in order with their own equals.
      return (this.hasSecurityQuestions == that.hasSecurityQuestions)
           && (this.collectionESummary == null ? that.collectionESummary == null : this.collectionESummary.equals(that.collectionESummary))
           && (this.collectionTyC == null ? that.collectionTyC == null : this.collectionTyC.equals(that.collectionTyC))
           && (this.collectionAvatar == null ? that.collectionAvatar == null : this.collectionAvatar.equals(that.collectionAvatar))
           && (this.numberToBeAnswered == that.numberToBeAnswered)
           && (this.questions == null ? that.questions == null : this.questions.equals(that.questions));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // true and false contribute 1231 and 1237, the values Boolean.hashCode uses; with true the
    // hash becomes 1000003 ^ 1231 = 1001100 before the next multiply.
    h$ ^= hasSecurityQuestions ? 1231 : 1237;
    h$ *= 1000003;
    // A null list contributes 0 while an empty list hashes to 1, matching equals, which also tells
    // the two apart.
    h$ ^= (collectionESummary == null) ? 0 : collectionESummary.hashCode();
    h$ *= 1000003;
    h$ ^= (collectionTyC == null) ? 0 : collectionTyC.hashCode();
    h$ *= 1000003;
    h$ ^= (collectionAvatar == null) ? 0 : collectionAvatar.hashCode();
    h$ *= 1000003;
    // The count is XORed in directly as its own hash.
    h$ ^= numberToBeAnswered;
    h$ *= 1000003;
    h$ ^= (questions == null) ? 0 : questions.hashCode();
    return h$;
  }

  public static class Builder extends VerifyCustomerIndividualDataRequiredResBuilder {
    /**
     * Boxed Boolean and Integer let build tell an unset value (null) from false or 0.
     */
    public Boolean hasSecurityQuestions;
    public ArrayList<ESummary> collectionESummary;
    public ArrayList<TermsAndConditions> collectionTyC;
    public ArrayList<String> collectionAvatar;
    public Integer numberToBeAnswered;
    public ArrayList<QuestionAnswer> questions;
    @Override
    public VerifyCustomerIndividualDataRequiredRes build() {
      // Only the flag and the count are required, and the lists may stay null. Both are checked
      // before the constructor call unboxes them, so the unboxing cannot hit a null.
      String missing = "";
      if (hasSecurityQuestions == null) {
        missing += " hasSecurityQuestions";
      }
      if (numberToBeAnswered == null) {
        missing += " numberToBeAnswered";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
      }
      return new AutoValue_VerifyCustomerIndividualDataRequiredRes(
              hasSecurityQuestions,
              collectionESummary,
              collectionTyC,
              collectionAvatar,
              numberToBeAnswered,
              questions);
    }
  }

}
