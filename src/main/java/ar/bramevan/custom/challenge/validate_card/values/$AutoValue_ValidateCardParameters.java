/*
 * Bundles the inputs of the card-validation step: a required title and respondent user, plus six
 * optional pieces of state. These are the SMS type, a card lookup result, the self-management and
 * soft-token states, and the login state and parameters. The constructor enforces the two required
 * fields, and equals, hashCode and toString cover all eight fields in the same order. The
 * parcelable subclass AutoValue_ValidateCardParameters writes and restores these fields, and
 * ValidateCardParameters reads them through getters.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.validate_card.result.SingleSelectCardDbToValidateRes;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import javax.annotation.Nullable;

import unnamed.SmsType;

public abstract class $AutoValue_ValidateCardParameters extends ValidateCardParameters {

  public final String title;

  public final SmsType smType;

  public final RespondentUser respondentUser;

  public final SingleSelectCardDbToValidateRes.Success sucessCardDb;

  public final SelfManagementState selfManagementState;

  public final SoftTokenManagementState softTokenManagementState;

  public final LoginManagementState loginManagementState;

  public final LoginParameters loginParameters;

  public $AutoValue_ValidateCardParameters(
      String title,
      @Nullable SmsType smType,
      RespondentUser respondentUser,
      @Nullable SingleSelectCardDbToValidateRes.Success sucessCardDb,
      @Nullable SelfManagementState selfManagementState,
      @Nullable SoftTokenManagementState softTokenManagementState,
      @Nullable LoginManagementState loginManagementState,
      @Nullable LoginParameters loginParameters) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.smType = smType;
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
    this.sucessCardDb = sucessCardDb;
    this.selfManagementState = selfManagementState;
    this.softTokenManagementState = softTokenManagementState;
    this.loginManagementState = loginManagementState;
    this.loginParameters = loginParameters;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidateCardParameters) {
      ValidateCardParameters that = (ValidateCardParameters) o;
      $AutoValue_ValidateCardParameters other = ($AutoValue_ValidateCardParameters) that;
      // A nullable field matches when both sides are null or when equals holds. Title and
      // respondentUser are compared directly because the constructor forbids null for them.
      return (this.title.equals(other.title))
           && (this.smType == null ? other.smType == null : this.smType.equals(other.smType))
           && (this.respondentUser.equals(other.respondentUser))
           && (this.sucessCardDb == null ? other.sucessCardDb == null : this.sucessCardDb.equals(other.sucessCardDb))
           && (this.selfManagementState == null ? other.selfManagementState == null : this.selfManagementState.equals(other.selfManagementState))
           && (this.softTokenManagementState == null ? other.softTokenManagementState == null : this.softTokenManagementState.equals(other.softTokenManagementState))
           && (this.loginManagementState == null ? other.loginManagementState == null : this.loginManagementState.equals(other.loginManagementState))
           && (this.loginParameters == null ? other.loginParameters == null : this.loginParameters.equals(other.loginParameters));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with a
    // null field adding 0. Field order therefore changes the result, so added fields must appear
    // here as well as in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (smType == null) ? 0 : smType.hashCode();
    h$ *= 1000003;
    h$ ^= respondentUser.hashCode();
    h$ *= 1000003;
    h$ ^= (sucessCardDb == null) ? 0 : sucessCardDb.hashCode();
    h$ *= 1000003;
    h$ ^= (selfManagementState == null) ? 0 : selfManagementState.hashCode();
    h$ *= 1000003;
    h$ ^= (softTokenManagementState == null) ? 0 : softTokenManagementState.hashCode();
    h$ *= 1000003;
    h$ ^= (loginManagementState == null) ? 0 : loginManagementState.hashCode();
    h$ *= 1000003;
    h$ ^= (loginParameters == null) ? 0 : loginParameters.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Null fields print as "null" through string concatenation, so the text form does not fail on
    // the optional values.
    return "ValidateCardParameters{"
        + "title=" + title + ", "
        + "smType=" + smType + ", "
        + "respondentUser=" + respondentUser + ", "
        + "sucessCardDb=" + sucessCardDb + ", "
        + "selfManagementState=" + selfManagementState + ", "
        + "softTokenManagementState=" + softTokenManagementState + ", "
        + "loginManagementState=" + loginManagementState + ", "
        + "loginParameters=" + loginParameters
        + "}";
  }

}
