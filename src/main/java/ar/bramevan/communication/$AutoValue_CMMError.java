/*
 * Holds the seven CMMError properties as final fields and supplies the value semantics and the
 * builder that CMMError's factories use. The constructor rejects null for every property except
 * kind, so code reading the other six may assume they are set. equals and hashCode cover all seven
 * fields, and kind is compared in a null-safe way. GeneratedErrorBuilder collects values through
 * setters that reject null, and build() checks the six required ones before creating an
 * AutoValue_CMMError; toBuilder starts a builder from an existing error's values.
 */
package ar.bramevan.communication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.util.UIMessage;

import unnamed.CommonHelpers;
import unnamed.MacroUtils;

public abstract class $AutoValue_CMMError extends CMMError {

  /**
   * Same value as CMMError.serialVersionUID.
   */
  public static final long serialVersionUID = 2342341241950251207L;

  public final MacroUtils.Severity severity;

  public final String serviceName;

  public final UIMessage message;

  public final UIMessage detail;

  public final String sourceCode;

  public final String cmmCode;

  /**
   * The only optional property: it may be null, it is left out of the null checks and it has no
   * builder setter.
   */
  @Nullable
  public final String kind;

  /**
   * The checks run in parameter order, so the exception names the earliest null argument in this
   * list.
   */
  public $AutoValue_CMMError(
      MacroUtils.Severity severity,
      String serviceName,
      UIMessage message,
      UIMessage detail,
      String sourceCode,
      String cmmCode,
      @Nullable String kind) {
    if (severity == null) {
      throw new NullPointerException("Null severity");
    }
    this.severity = severity;
    if (serviceName == null) {
      throw new NullPointerException("Null serviceName");
    }
    this.serviceName = serviceName;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (detail == null) {
      throw new NullPointerException("Null detail");
    }
    this.detail = detail;
    if (sourceCode == null) {
      throw new NullPointerException("Null sourceCode");
    }
    this.sourceCode = sourceCode;
    if (cmmCode == null) {
      throw new NullPointerException("Null cmmCode");
    }
    this.cmmCode = cmmCode;
    this.kind = kind;
  }

  @NonNull
  @Override
  public UIMessage getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CMMError) {
      $AutoValue_CMMError that = ($AutoValue_CMMError) o;
      // kind is the only field that may be null, so only kind gets the null-safe comparison.
      return this.severity.equals(that.severity)
          && this.serviceName.equals(that.serviceName)
          && this.message.equals(that.message)
          && this.detail.equals(that.detail)
          && this.sourceCode.equals(that.sourceCode)
          && this.cmmCode.equals(that.cmmCode)
          && (this.kind == null ? that.kind == null : this.kind.equals(that.kind));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so the result
    // depends on field order; int overflow simply wraps, and a null kind contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.severity.hashCode();
    h$ *= 1000003;
    h$ ^= this.serviceName.hashCode();
    h$ *= 1000003;
    h$ ^= this.message.hashCode();
    h$ *= 1000003;
    h$ ^= this.detail.hashCode();
    h$ *= 1000003;
    h$ ^= this.sourceCode.hashCode();
    h$ *= 1000003;
    h$ ^= this.cmmCode.hashCode();
    h$ *= 1000003;
    h$ ^= (kind == null) ? 0 : this.kind.hashCode();
    return h$;
  }

  @Override
  public CMMError.ErrorBuilder toBuilder() {
    // The builder holds its own copies of the field references, so setting values on it never
    // changes this error.
    return new GeneratedErrorBuilder(this);
  }

  public static class GeneratedErrorBuilder extends CMMError.ErrorBuilder {
    public MacroUtils.Severity severity;
    public String serviceName;
    public UIMessage message;
    public UIMessage detail;
    public String sourceCode;
    public String cmmCode;
    /**
     * kind has no setter in this builder; code in the same package assigns the field directly.
     */
    public String kind;
    /**
     * Starts with every property null, so build() fails until the six required ones are set.
     */
    public GeneratedErrorBuilder() {
    }
    private GeneratedErrorBuilder(CMMError source) {
      // The source must be an instance of this class, because its fields are read after the cast.
      $AutoValue_CMMError error = ($AutoValue_CMMError) source;
      this.severity = error.severity;
      this.serviceName = error.serviceName;
      this.message = error.message;
      this.detail = error.detail;
      this.sourceCode = error.sourceCode;
      this.cmmCode = error.cmmCode;
      this.kind = error.kind;
    }
    @NonNull
    @Override
    public CMMError.ErrorBuilder setSeverity(MacroUtils.Severity severity) {
      if (severity == null) {
        throw new NullPointerException("Null severity");
      }
      this.severity = severity;
      return this;
    }
    @NonNull
    @Override
    public CMMError.ErrorBuilder setServiceName(String serviceName) {
      if (serviceName == null) {
        throw new NullPointerException("Null serviceName");
      }
      this.serviceName = serviceName;
      return this;
    }
    @NonNull
    @Override
    public CMMError.ErrorBuilder setMessage(UIMessage message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }
    @NonNull
    @Override
    public CMMError.ErrorBuilder setDetail(UIMessage detail) {
      if (detail == null) {
        throw new NullPointerException("Null detail");
      }
      this.detail = detail;
      return this;
    }
    @NonNull
    @Override
    public CMMError.ErrorBuilder setSourceCode(String sourceCode) {
      if (sourceCode == null) {
        throw new NullPointerException("Null sourceCode");
      }
      this.sourceCode = sourceCode;
      return this;
    }
    @NonNull
    @Override
    public CMMError.ErrorBuilder setCmmCode(String cmmCode) {
      if (cmmCode == null) {
        throw new NullPointerException("Null cmmCode");
      }
      this.cmmCode = cmmCode;
      return this;
    }
    @NonNull
    @Override
    public CMMError build() {
      // Collects the name of every unset required property, in declaration order, before failing;
      // for example, a builder with only severity and message set reports serviceName, detail,
      // sourceCode and cmmCode together.
      String missing = "";
      if (this.severity == null) {
        missing = CommonHelpers.concatTwoStrings(missing, " severity");
      }
      if (this.serviceName == null) {
        missing = CommonHelpers.concatTwoStrings(missing, " serviceName");
      }
      if (this.message == null) {
        missing = CommonHelpers.concatTwoStrings(missing, " message");
      }
      if (this.detail == null) {
        missing = CommonHelpers.concatTwoStrings(missing, " detail");
      }
      if (this.sourceCode == null) {
        missing = CommonHelpers.concatTwoStrings(missing, " sourceCode");
      }
      if (this.cmmCode == null) {
        missing = CommonHelpers.concatTwoStrings(missing, " cmmCode");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
      }
      // kind is passed through unchanged and may be null.
      return new AutoValue_CMMError(
          this.severity,
          this.serviceName,
          this.message,
          this.detail,
          this.sourceCode,
          this.cmmCode,
          this.kind);
    }
  }

}
