/*
 * Describes an error shown to the user and builds it from resource ids, literal messages or
 * backend JSON. Every factory goes through $AutoValue_CMMError.GeneratedErrorBuilder and fills
 * each required property it has no value for with an empty string or an empty detail. The JSON
 * readers accept either a service_error object or a NS1:Detail wrapper, and they take the service
 * id from metadata.serviceId only when it is a string. Instances expose an icon chosen by
 * severity, a ServiceError summary and the resolved message text.
 */
package ar.bramevan.communication;

import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ar.bramevan.ApplicationContext;
import ar.bramevan.R;
import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MacroUtils.Severity;
import unnamed.ServiceError;
import unnamed.WrappedException2;

/**
 * Several instance methods cast this to $AutoValue_CMMError, so every instance must come from that
 * class.
 */
@AutoValue
@SuppressWarnings("JdkObsolete")
public abstract class CMMError implements Serializable, Parcelable {

  public static final long serialVersionUID = 2342341241950251207L;

  /**
   * Severity ERROR, with the message looked up from the given string resource when it is resolved.
   */
  @NonNull
  public static CMMError createFromResource(@StringRes int id) {
    return create(Severity.ERROR, new UIMessage.FromResource(id));
  }

  @NonNull
  public static CMMError create(Severity severity, UIMessage message) {
    // Required properties without a meaningful value get empty strings and an empty detail so that
    // build() succeeds; kind stays null.
    return new $AutoValue_CMMError.GeneratedErrorBuilder()
            .setSeverity(severity)
            .setMessage(message)
            .setSourceCode("")
            .setCmmCode("")
            .setDetail(UIMessage.FromLiteral.empty)
            .setServiceName("")
            .build();
  }

  /**
   * Shorthand for an ERROR with no service name.
   */
  public static CMMError createWithMessage(UIMessage message) {
    return createWithService(message, "");
  }

  @NonNull
  public static CMMError createWithService(UIMessage message, String serviceName) {
    return new $AutoValue_CMMError.GeneratedErrorBuilder()
            .setSeverity(Severity.ERROR)
            .setMessage(message)
            .setSourceCode("")
            .setCmmCode("")
            .setDetail(UIMessage.FromLiteral.empty)
            .setServiceName(serviceName)
            .build();
  }

  @NonNull
  public static CMMError createFatal(String serviceName) {
    // The message text is resolved now from the application context, unlike
    // createFatalFromResource, which keeps the resource id and resolves it later.
    return new $AutoValue_CMMError.GeneratedErrorBuilder()
            .setSeverity(Severity.FATAL)
            .setMessage(new UIMessage.FromLiteral(ApplicationContext.getAppContext().getString(R.string.unknownError)))
            .setSourceCode("")
            .setDetail(UIMessage.FromLiteral.empty)
            .setCmmCode("")
            .setServiceName(serviceName)
            .build();
  }

  @NonNull
  public static CMMError createFatalFromResource(String serviceName) {
    return new $AutoValue_CMMError.GeneratedErrorBuilder()
            .setSeverity(Severity.FATAL)
            .setMessage(new UIMessage.FromResource(R.string.unknownError))
            .setSourceCode("")
            .setDetail(UIMessage.FromLiteral.empty)
            .setCmmCode("")
            .setServiceName(serviceName)
            .build();
  }

  @NonNull
  public static CMMError fromJson(@NonNull JsonObject jsonObject) throws WrappedException2 {
    // An empty JSON object, recognised by its serialized form, yields a FATAL error with an empty
    // service name instead of failing.
    if (jsonObject.toString().equals("{}")){
      return CMMError.createFatal("");
    }

    JsonObject serviceError        = jsonObject.optJsonObject("service_error");
    Object     serviceErrorMetaSvc = JsonUtils.getValueByPath("metadata.serviceId", jsonObject);

    // A service_error object takes priority over the NS1:Detail layout.
    if (serviceError != null) {
      return CMMError.fromServiceError(serviceError, serviceErrorMetaSvc);
    }
    // NS1:Detail, its error object and cmmMsg are read with get* and so are required; the other
    // fields use opt* with empty defaults.
    JsonObject detail = jsonObject.getJsonObject("NS1:Detail");
    JsonObject errors = detail.optJsonObject("NS3:errors");
    if (errors == null) {
      // several error groups: use the last one
      JsonArray errGroup = detail.getJsonArray("NS3:errors");
      // For an array of three groups, length() - 1 selects index 2.
      errors = errGroup.getJsonObject(errGroup.length() - 1);
    }
    JsonObject error = errors.getJsonObject("error");
    Severity severity = parseSeverity(error.optString("severity", ""));
    String sourceCode = error.optString("sourceCode", "");
    // kind defaults to an empty string here, so errors built on this path never have a null kind.
    String kind = error.optString("kind", "");
    String cmmCodeStd = error.optString("cmmCode", "");
    UIMessage cmmDetailStd = new UIMessage.FromLiteral(error.optString("detail", ""));
    UIMessage cmmMessageStd = new UIMessage.FromLiteral(error.getString("cmmMsg"));

    // Only a string serviceId is used; a number or a missing path gives an empty service name.
    String serviceId = serviceErrorMetaSvc instanceof String ? serviceErrorMetaSvc.toString() : "";

    $AutoValue_CMMError.GeneratedErrorBuilder builder = new $AutoValue_CMMError.GeneratedErrorBuilder();
    builder.setSeverity(severity)
            .setMessage(cmmMessageStd)
            .setDetail(cmmDetailStd)
            .setSourceCode(sourceCode)
            .setCmmCode(cmmCodeStd);
    // Assigned directly because the builder has no setter for kind.
    builder.kind = kind;
    return builder.setServiceName(serviceId)
            .build();
  }

  @NonNull
  public static CMMError fromJsonWithDefault(@NonNull JsonObject jsonObject, String defaultServiceId) throws WrappedException2 {
    if (jsonObject.toString().equals("{}")){
      return CMMError.createFatal(defaultServiceId);
    }

    JsonObject serviceError        = jsonObject.optJsonObject("service_error");
    Object     serviceErrorMetaSvc = JsonUtils.getValueByPath("metadata.serviceId", jsonObject);

    if (serviceError != null) {
      return CMMError.fromServiceError(serviceError, serviceErrorMetaSvc);
    }

    JsonObject detail = jsonObject.getJsonObject("NS1:Detail");
    JsonObject errors = detail.optJsonObject("NS3:errors");
    if (errors == null) {
      // several error groups: use the last one
      JsonArray errGroup = detail.getJsonArray("NS3:errors");
      errors = errGroup.getJsonObject(errGroup.length() - 1);
    }

    JsonObject error = errors.getJsonObject("error");
    Severity severity = parseSeverity(error.optString("severity", ""));
    String sourceCode = error.optString("sourceCode", "");
    String kind = error.optString("kind", "");
    String cmmCodeStd = error.optString("cmmCode", "");
    UIMessage cmmDetailStd = new UIMessage.FromLiteral(error.optString("detail", ""));
    UIMessage cmmMessageStd = new UIMessage.FromLiteral(error.getString("cmmMsg"));

    String serviceId = serviceErrorMetaSvc instanceof String ? serviceErrorMetaSvc.toString() : defaultServiceId;

    $AutoValue_CMMError.GeneratedErrorBuilder builder = new $AutoValue_CMMError.GeneratedErrorBuilder();
    builder.setSeverity(severity)
            .setMessage(cmmMessageStd)
            .setDetail(cmmDetailStd)
            .setSourceCode(sourceCode)
            .setCmmCode(cmmCodeStd);
    builder.kind = kind;
    return builder.setServiceName(serviceId)
            .build();
  }

  @NonNull
  public static CMMError fromServiceError(JsonObject serviceError, Object metadata) {
    // Maps code to sourceCode and msg to message; every field is optional, and kind is left null.
    Severity severity = parseSeverity(serviceError.optString("severity", ""));
    UIMessage cmmMessage = new UIMessage.FromLiteral(serviceError.optString("msg", ""));
    UIMessage cmmDetail = new UIMessage.FromLiteral(serviceError.optString("detail", ""));
    String sourceCode = serviceError.optString("code", "");
    String cmmCodeStd = serviceError.optString("cmmCode", "");
    String serviceId = metadata instanceof String ? metadata.toString() : "";

    return new $AutoValue_CMMError.GeneratedErrorBuilder()
            .setSeverity(severity)
            .setMessage(cmmMessage)
            .setDetail(cmmDetail)
            .setSourceCode(sourceCode)
            .setCmmCode(cmmCodeStd)
            .setServiceName(serviceId)
            .build();
  }

  @NonNull
  public static Severity parseSeverity(String severityName) {
    // Matching is exact and case-sensitive, so "fatal" or an unknown name becomes ERROR; ERROR
    // itself needs no branch because it is the fallback.
    if ("FATAL".equals(severityName)) {
      return Severity.FATAL;
    } else if ("TRACE".equals(severityName)) {
      return Severity.TRACE;
    } else if ("DEBUG".equals(severityName)) {
      return Severity.DEBUG;
    } else if ("WARNING".equals(severityName)) {
      return Severity.WARNING;
    }
    // ignore missing severity
    return Severity.ERROR;
  }

  @DrawableRes
  public int getIconRes() {
    // The default label shares the ERROR branch, so any severity not listed gets the orange icon.
    switch ((($AutoValue_CMMError) this).severity) {
      default:
      case ERROR:
        return R.drawable.ic_alert_orange;
      case FATAL:
      case TRACE:
      case DEBUG:
        return R.drawable.ic_alert_red;
      case WARNING:
        return R.drawable.ic_alert_yellow;
    }
  }

  @NonNull
  public abstract UIMessage getMessage();

  public abstract ErrorBuilder toBuilder();

  /** The backend's error code, as the generated value class holds it. */
  public String cmmCode() {
    return (($AutoValue_CMMError) this).cmmCode;
  }

  public String getCmmCode() {
    return cmmCode();
  }

  public ServiceError toInfo() {
    $AutoValue_CMMError error = ($AutoValue_CMMError) this;
    // The message is resolved to text at call time with the application context, and severity is
    // passed by its name.
    return new ServiceError(
            error.sourceCode,
            error.cmmCode,
            error.message.resolve(ApplicationContext.getAppContext()),
            error.severity.name(),
            error.serviceName);
  }
  @NonNull
  @NotNull
  @Override
  public String toString() {
    if (getMessage() == null) {
      return ApplicationContext.getAppContext().getString(R.string.serviceErrorNoMessage);
    }
    return getMessage().resolve(ApplicationContext.getAppContext());
  }

  /**
   * Returns null only when fromJson throws WrappedException2; any other exception propagates to
   * the caller.
   */
  @Nullable
  public static CMMError fromJsonOrNull(JsonObject json) {
    CMMError error = null;
    try {
      error = CMMError.fromJson(json);
    }
    catch (WrappedException2 e1) {
    }
    return error;
  }

  /**
   * Any exception, not only WrappedException2, is replaced by a FATAL error that carries
   * serviceId.
   */
  @Nullable
  public static CMMError fromJsonOrDefault(JsonObject json, String serviceId) {
    CMMError error = null;
    try {
      error = CMMError.fromJsonWithDefault(json, serviceId);
    }
    catch (Exception e1) {
      error = createFatal(serviceId);
    }
    return error;
  }

  /**
   * Abstract builder contract that $AutoValue_CMMError.GeneratedErrorBuilder implements; it
   * defines no setter for kind.
   */
  @SuppressWarnings("common-java:DuplicatedBlocks")
  @AutoValue.Builder
  public static abstract class ErrorBuilder {

    public abstract ErrorBuilder setSeverity(Severity severity);

    public abstract ErrorBuilder setServiceName(String serviceName);

    public abstract ErrorBuilder setMessage(UIMessage message);

    public abstract ErrorBuilder setDetail(UIMessage detail);

    public abstract ErrorBuilder setSourceCode(String sourceCode);

    public abstract ErrorBuilder setCmmCode(String cmmCode);

    @NonNull
    public abstract CMMError build();

  }
}
