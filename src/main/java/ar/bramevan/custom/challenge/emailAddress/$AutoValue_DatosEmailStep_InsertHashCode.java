/*
 * Holds the immutable value of an InsertHashCode step: eleven fields fixed at construction, with
 * null checks on the four required object fields, and toString, equals and hashCode built from all
 * eleven. The nested Builder holds the same properties in mutable, boxed form. A caller can copy
 * an existing step into it, change some fields and call build. build reports every missing
 * required property at once, then creates the concrete AutoValue_DatosEmailStep_InsertHashCode
 * subclass.
 */
package ar.bramevan.custom.challenge.emailAddress;

import androidx.annotation.Nullable;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

import unnamed.VerificationState2;

/**
 * Abstract, so instances come from the concrete subclass, which adds parceling. The fields are
 * public final and are read directly by that subclass and by the Builder copy constructor.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class $AutoValue_DatosEmailStep_InsertHashCode extends DatosEmailStep.InsertHashCode {

  public final GetSummariesRes.Success summariesRes;

  public final String email;

  public final boolean adherirResumen;

  public final UIMessage inputError;

  public final boolean submitting;

  public final VerificationState2 submitStatus;

  public final boolean maxFailAttempts;

  // The four fields from here on may be null. equals treats two nulls as equal, and hashCode folds
  // a null in as 0.
  @Nullable
  public final String messageError;

  @Nullable
  public final GetEnumRes.Success enumRes;

  @Nullable
  public final DatosEmailStep.Input inputStep;

  // Holds another DatosEmailStep of any kind, so equals, hashCode and toString recurse into that
  // nested step.
  @Nullable
  public final DatosEmailStep rollback;

  public $AutoValue_DatosEmailStep_InsertHashCode(
      GetSummariesRes.Success summariesRes,
      String email,
      boolean adherirResumen,
      UIMessage inputError,
      boolean submitting,
      VerificationState2 submitStatus,
      boolean maxFailAttempts,
      @Nullable String messageError,
      @Nullable GetEnumRes.Success enumRes,
      @Nullable DatosEmailStep.Input inputStep,
      @Nullable DatosEmailStep rollback) {
    // Required references are checked in declaration order, so with several nulls the exception
    // names only the first. For example, a null email and a null inputError report "Null email".
    if (summariesRes == null) {
      throw new NullPointerException("Null summariesRes");
    }
    this.summariesRes = summariesRes;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    // Primitive fields cannot be null, so only the object fields need checks.
    this.adherirResumen = adherirResumen;
    if (inputError == null) {
      throw new NullPointerException("Null inputError");
    }
    this.inputError = inputError;
    this.submitting = submitting;
    if (submitStatus == null) {
      throw new NullPointerException("Null submitStatus");
    }
    this.submitStatus = submitStatus;
    this.maxFailAttempts = maxFailAttempts;
    this.messageError = messageError;
    this.enumRes = enumRes;
    this.inputStep = inputStep;
    this.rollback = rollback;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order, printing absent optional fields as "null".
    return "InsertHashCode{"
        + "summariesRes=" + summariesRes + ", "
        + "email=" + email + ", "
        + "adherirResumen=" + adherirResumen + ", "
        + "inputError=" + inputError + ", "
        + "submitting=" + submitting + ", "
        + "submitStatus=" + submitStatus + ", "
        + "maxFailAttempts=" + maxFailAttempts + ", "
        + "messageError=" + messageError + ", "
        + "enumRes=" + enumRes + ", "
        + "inputStep=" + inputStep + ", "
        + "rollback=" + rollback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares field by field in declaration order and stops at the first difference. Optional
    // fields match when both are null or when equals holds between them.
    if (o instanceof DatosEmailStep.InsertHashCode) {
      $AutoValue_DatosEmailStep_InsertHashCode that = ($AutoValue_DatosEmailStep_InsertHashCode) o;
      return this.summariesRes.equals(that.summariesRes)
           && this.email.equals(that.email)
           && this.adherirResumen == that.adherirResumen
           && this.inputError.equals(that.inputError)
           && this.submitting == that.submitting
           && this.submitStatus.equals(that.submitStatus)
           && this.maxFailAttempts == that.maxFailAttempts
           && (this.messageError == null ? that.messageError == null : this.messageError.equals(that.messageError))
           && (this.enumRes == null ? that.enumRes == null : this.enumRes.equals(that.enumRes))
           && (this.inputStep == null ? that.inputStep == null : this.inputStep.equals(that.inputStep))
           && (this.rollback == null ? that.rollback == null : this.rollback.equals(that.rollback));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h$ by multiplying by 1000003 and XOR-ing in the field's hash, so the
    // order of fields affects the result. The first step gives 1000003 ^ summariesRes.hashCode().
    // Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode uses, and null
    // optional fields add 0. The int products wrap on overflow. The same fields feed equals, so
    // equal instances get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.summariesRes.hashCode();
    h$ *= 1000003;
    h$ ^= this.email.hashCode();
    h$ *= 1000003;
    h$ ^= this.adherirResumen ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.inputError.hashCode();
    h$ *= 1000003;
    h$ ^= this.submitting ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.submitStatus.hashCode();
    h$ *= 1000003;
    h$ ^= this.maxFailAttempts ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (messageError == null) ? 0 : this.messageError.hashCode();
    h$ *= 1000003;
    h$ ^= (enumRes == null) ? 0 : this.enumRes.hashCode();
    h$ *= 1000003;
    h$ ^= (inputStep == null) ? 0 : this.inputStep.hashCode();
    h$ *= 1000003;
    h$ ^= (rollback == null) ? 0 : this.rollback.hashCode();
    return h$;
  }

  // Mutable counterpart of the value's fields. The booleans are boxed so that null can mean "not
  // set" and be caught by build.
  public static class Builder extends DatosEmailStep.InsertHashCode.InsertHashCodeBuilder {
    public GetSummariesRes.Success summariesRes;
    public String email;
    public Boolean adherirResumen;
    public UIMessage inputError;
    public Boolean submitting;
    public VerificationState2 submitStatus;
    public Boolean maxFailAttempts;
    public String messageError;
    public GetEnumRes.Success enumRes;
    public DatosEmailStep.Input inputStep;
    public DatosEmailStep rollback;
    public Builder() {
    }
    @Override
    public DatosEmailStep.InsertHashCode build() {
      // Appends the name of each unset required property, each preceded by a space. A builder with
      // only email set fails with "Missing required properties: summariesRes adherirResumen
      // inputError submitting submitStatus maxFailAttempts".
      String missing = "";
      if (this.summariesRes == null) {
        missing += " summariesRes";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.adherirResumen == null) {
        missing += " adherirResumen";
      }
      if (this.inputError == null) {
        missing += " inputError";
      }
      if (this.submitting == null) {
        missing += " submitting";
      }
      if (this.submitStatus == null) {
        missing += " submitStatus";
      }
      if (this.maxFailAttempts == null) {
        missing += " maxFailAttempts";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional properties pass through unchecked. The Boolean fields unbox here and are known to
      // be non-null after the checks above.
      return new AutoValue_DatosEmailStep_InsertHashCode(
          this.summariesRes,
          this.email,
          this.adherirResumen,
          this.inputError,
          this.submitting,
          this.submitStatus,
          this.maxFailAttempts,
          this.messageError,
          this.enumRes,
          this.inputStep,
          this.rollback);
    }
    // Copies every property of an existing instance into this builder.
    public Builder(DatosEmailStep.InsertHashCode source) {
      // Reads the source's fields directly through the cast. The constructor guarantees that the
      // required fields are non-null, so build on an unchanged copy succeeds.
      $AutoValue_DatosEmailStep_InsertHashCode that = ($AutoValue_DatosEmailStep_InsertHashCode) source;
      this.summariesRes = that.summariesRes;
      this.email = that.email;
      this.adherirResumen = that.adherirResumen;
      this.inputError = that.inputError;
      this.submitting = that.submitting;
      this.submitStatus = that.submitStatus;
      this.maxFailAttempts = that.maxFailAttempts;
      this.messageError = that.messageError;
      this.enumRes = that.enumRes;
      this.inputStep = that.inputStep;
      this.rollback = that.rollback;
    }
  }

}
