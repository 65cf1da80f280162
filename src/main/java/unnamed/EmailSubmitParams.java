/*
 * Immutable value, a kind of Result3.Loading, that gathers the state for an email submit step: the
 * respondent user, the summaries result, the email, several flags, smType, the submit status and
 * three optional objects. The constructor requires respondentUser, summaries, email and
 * submitStatus to be non-null and accepts null for enumRes, typeLogin and actualStep. equals and
 * hashCode both cover all eleven fields and treat the nullable ones null-safely, so two instances
 * match only when every field matches.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

import javax.annotation.Nullable;

public final class EmailSubmitParams extends Result3.Loading {

  public final RespondentUser respondentUser;
  public final GetSummariesRes.Success summaries;
  public final String email;
  public final boolean adherirResumen;
  public final boolean wasForATM;
  public final int smType;
  public final VerificationState2 submitStatus;
  @Nullable public final GetEnumRes.Success enumRes;
  public final boolean modifyEmail;
  @Nullable public final LoginType typeLogin;
  @Nullable public final DatosEmailStep actualStep;

  /**
   * Primitive parameters need no check; only the four required object parameters are tested for
   * null.
   */
  public EmailSubmitParams(RespondentUser respondentUser,
      GetSummariesRes.Success summaries,
      String email,
      boolean adherirResumen,
      boolean wasForATM,
      int smType,
      VerificationState2 submitStatus,
      @Nullable GetEnumRes.Success enumRes,
      boolean modifyEmail,
      @Nullable LoginType typeLogin,
      @Nullable DatosEmailStep actualStep) {
    // Checks run in parameter order, so the first null among the required fields decides which
    // message the NullPointerException carries.
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
    if (summaries == null) {
      throw new NullPointerException("Null summaries");
    }
    this.summaries = summaries;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.adherirResumen = adherirResumen;
    this.wasForATM = wasForATM;
    this.smType = smType;
    if (submitStatus == null) {
      throw new NullPointerException("Null submitStatus");
    }
    this.submitStatus = submitStatus;
    // The three optional fields are stored as given, so null is a valid state that equals and
    // hashCode must handle.
    this.enumRes = enumRes;
    this.modifyEmail = modifyEmail;
    this.typeLogin = typeLogin;
    this.actualStep = actualStep;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another EmailSubmitParams can compare equal; other Result3.Loading subclasses return
    // false.
    if (o instanceof EmailSubmitParams) {
      EmailSubmitParams that = (EmailSubmitParams) o;
      return this.respondentUser.equals(that.respondentUser)
           && this.summaries.equals(that.summaries)
           && this.email.equals(that.email)
           && this.adherirResumen == that.adherirResumen
           && this.wasForATM == that.wasForATM
           && this.smType == that.smType
           && this.submitStatus.equals(that.submitStatus)
           && (this.enumRes == null ? that.enumRes == null : this.enumRes.equals(that.enumRes))
           && this.modifyEmail == that.modifyEmail
           && (this.typeLogin == null ? that.typeLogin == null : this.typeLogin.equals(that.typeLogin))
           && (this.actualStep == null ? that.actualStep == null : this.actualStep.equals(that.actualStep));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR scheme as the other value classes; a null optional
    // field adds 0, and smType is XORed in directly, so smType 2 XORs in 2.
    int h = 1;
    h *= 1000003;
    h ^= respondentUser.hashCode();
    h *= 1000003;
    h ^= summaries.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= adherirResumen ? 1231 : 1237;
    h *= 1000003;
    h ^= wasForATM ? 1231 : 1237;
    h *= 1000003;
    h ^= smType;
    h *= 1000003;
    h ^= submitStatus.hashCode();
    h *= 1000003;
    h ^= (enumRes == null) ? 0 : enumRes.hashCode();
    h *= 1000003;
    h ^= modifyEmail ? 1231 : 1237;
    h *= 1000003;
    h ^= (typeLogin == null) ? 0 : typeLogin.hashCode();
    h *= 1000003;
    h ^= (actualStep == null) ? 0 : actualStep.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, with null optional fields printed as null.
    return "verififyHashCode{"
         + "respondentUser=" + respondentUser + ", "
         + "summaries=" + summaries + ", "
         + "email=" + email + ", "
         + "adherirResumen=" + adherirResumen + ", "
         + "wasForATM=" + wasForATM + ", "
         + "smType=" + smType + ", "
         + "submitStatus=" + submitStatus + ", "
         + "enumRes=" + enumRes + ", "
         + "modifyEmail=" + modifyEmail + ", "
         + "typeLogin=" + typeLogin + ", "
         + "actualStep=" + actualStep
         + "}";
  }
}
