/*
 * Holds the immutable parameters passed to the RNP screen. Title, respondent user, SMS type and
 * retry flag are required, while login state, login parameters, document type, the two card tokens
 * and activity may be null. The constructor throws on a null required reference, and equals,
 * hashCode and toString cover all ten fields, handling nulls in the optional ones. The nested
 * Builder collects values in public fields and can be seeded from an existing instance through
 * toBuilder. Its build reports every missing required property at once before constructing the
 * parcelable subclass.
 */
package ar.bramevan.custom.challenge.toc_rnp;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;

import javax.annotation.Nullable;

import unnamed.SmsType;

public abstract class $AutoValue_RNPParameters extends RNPParameters {

  public final String title;

  public final RespondentUser respondentUser;

  public final SmsType smType;

  /**
   * retries is a primitive here but boxed in the Builder, so build can tell an unset value from
   * false.
   */
  public final boolean retries;

  public final LoginManagementState loginManagementState;

  public final LoginParameters loginParameters;

  public final String documentType;

  public final String tokenFrontDataCard;

  public final String tokenBacktDataCard;

  public final String activity;

  public $AutoValue_RNPParameters(
      String title,
      RespondentUser respondentUser,
      SmsType smType,
      boolean retries,
      @Nullable LoginManagementState loginManagementState,
      @Nullable LoginParameters loginParameters,
      @Nullable String documentType,
      @Nullable String tokenFrontDataCard,
      @Nullable String tokenBacktDataCard,
      @Nullable String activity) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
    if (smType == null) {
      throw new NullPointerException("Null smType");
    }
    this.smType = smType;
    this.retries = retries;
    this.loginManagementState = loginManagementState;
    this.loginParameters = loginParameters;
    this.documentType = documentType;
    this.tokenFrontDataCard = tokenFrontDataCard;
    this.tokenBacktDataCard = tokenBacktDataCard;
    this.activity = activity;
  }

  @Override
  public String toString() {
    return "RNPParameters{"
         + "title=" + title + ", "
         + "respondentUser=" + respondentUser + ", "
         + "smType=" + smType + ", "
         + "retries=" + retries + ", "
         + "loginManagementState=" + loginManagementState + ", "
         + "loginParameters=" + loginParameters + ", "
         + "documentType=" + documentType + ", "
         + "tokenFrontDataCard=" + tokenFrontDataCard + ", "
         + "tokenBacktDataCard=" + tokenBacktDataCard + ", "
         + "activity=" + activity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An optional field matches when both sides are null or when equals holds; the cast assumes
    // any RNPParameters passed in is an instance of this class.
    if (o instanceof RNPParameters) {
      $AutoValue_RNPParameters that = ($AutoValue_RNPParameters) o;
      return this.title.equals(that.title)
          && this.respondentUser.equals(that.respondentUser)
          && this.smType.equals(that.smType)
          && this.retries == that.retries
          && (this.loginManagementState == null ? that.loginManagementState == null : this.loginManagementState.equals(that.loginManagementState))
          && (this.loginParameters == null ? that.loginParameters == null : this.loginParameters.equals(that.loginParameters))
          && (this.documentType == null ? that.documentType == null : this.documentType.equals(that.documentType))
          && (this.tokenFrontDataCard == null ? that.tokenFrontDataCard == null : this.tokenFrontDataCard.equals(that.tokenFrontDataCard))
          && (this.tokenBacktDataCard == null ? that.tokenBacktDataCard == null : this.tokenBacktDataCard.equals(that.tokenBacktDataCard))
          && (this.activity == null ? that.activity == null : this.activity.equals(that.activity));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other value classes: multiply by 1000003 and then XOR each field's hash. A
    // null optional field contributes 0, and retries contributes 1231 for true or 1237 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= respondentUser.hashCode();
    h$ *= 1000003;
    h$ ^= smType.hashCode();
    h$ *= 1000003;
    h$ ^= retries ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (loginManagementState == null) ? 0 : loginManagementState.hashCode();
    h$ *= 1000003;
    h$ ^= (loginParameters == null) ? 0 : loginParameters.hashCode();
    h$ *= 1000003;
    h$ ^= (documentType == null) ? 0 : documentType.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenFrontDataCard == null) ? 0 : tokenFrontDataCard.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenBacktDataCard == null) ? 0 : tokenBacktDataCard.hashCode();
    h$ *= 1000003;
    h$ ^= (activity == null) ? 0 : activity.hashCode();
    return h$;
  }

  @Override
  public RNPParameters.Builder toBuilder() {
    // Copies every field, optional ones included, so a caller can change one setting and rebuild
    // without losing the rest.
    return new Builder(this);
  }

  /**
   * Only four properties have setters; the six optional fields are reachable only as public fields
   * or through toBuilder, and they are null in a fresh Builder.
   */
  public static class Builder extends RNPParameters.Builder {
    public String title;
    public RespondentUser respondentUser;
    public SmsType smType;
    public Boolean retries;
    public LoginManagementState loginManagementState;
    public LoginParameters loginParameters;
    public String documentType;
    public String tokenFrontDataCard;
    public String tokenBacktDataCard;
    public String activity;
    public Builder() {
    }
    /**
     * The cast requires source to be an instance of $AutoValue_RNPParameters; the primitive
     * retries is autoboxed into the Boolean field.
     */
    private Builder(RNPParameters source) {
      $AutoValue_RNPParameters values = ($AutoValue_RNPParameters) source;
      this.title = values.title;
      this.respondentUser = values.respondentUser;
      this.smType = values.smType;
      this.retries = values.retries;
      this.loginManagementState = values.loginManagementState;
      this.loginParameters = values.loginParameters;
      this.documentType = values.documentType;
      this.tokenFrontDataCard = values.tokenFrontDataCard;
      this.tokenBacktDataCard = values.tokenBacktDataCard;
      this.activity = values.activity;
    }
    /**
     * Each setter returns this so calls can be chained; the reference setters throw on null at
     * once rather than waiting for build.
     */
    @Override
    public RNPParameters.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public RNPParameters.Builder setRespondentUser(RespondentUser respondentUser) {
      if (respondentUser == null) {
        throw new NullPointerException("Null respondentUser");
      }
      this.respondentUser = respondentUser;
      return this;
    }
    @Override
    public RNPParameters.Builder setSmType(SmsType smType) {
      if (smType == null) {
        throw new NullPointerException("Null smType");
      }
      this.smType = smType;
      return this;
    }
    @Override
    public RNPParameters.Builder setRetries(boolean retries) {
      this.retries = retries;
      return this;
    }
    @Override
    public RNPParameters build() {
      // Every missing property is appended with a leading space. For example, a Builder with only
      // title set throws "Missing required properties: respondentUser smType retries".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.respondentUser == null) {
        missing += " respondentUser";
      }
      if (this.smType == null) {
        missing += " smType";
      }
      if (this.retries == null) {
        missing += " retries";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.retries is reached only after the check above, so it cannot be null here.
      return new AutoValue_RNPParameters(
          this.title,
          this.respondentUser,
          this.smType,
          this.retries,
          this.loginManagementState,
          this.loginParameters,
          this.documentType,
          this.tokenFrontDataCard,
          this.tokenBacktDataCard,
          this.activity);
    }
  }

}
