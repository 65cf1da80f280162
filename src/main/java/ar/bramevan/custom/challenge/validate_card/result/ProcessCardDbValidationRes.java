/*
 * Parses the card validation response into a result. parse first tries Success.parseSuccess. If
 * that throws WrappedException2, it builds a CardDbValidationError from the same response read as
 * a CMMError. If that also throws, it returns UnknownResult. Success decides between a failed
 * attempt and a validated card by whether the response has a "generic" object.
 */
package ar.bramevan.custom.challenge.validate_card.result;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

import unnamed.CardDbValidationError;
import unnamed.JsonObject;
import unnamed.UnknownResult;
import unnamed.WrappedException2;

public abstract class ProcessCardDbValidationRes {

  /**
   * Marker result with no fields.
   */
  @AutoValue
  public abstract static class EmptyResult extends ProcessCardDbValidationRes {
  }

  @AutoValue
  public abstract static class Success extends ProcessCardDbValidationRes
      implements Parcelable {

    @AutoValue.Builder
    public abstract static class SuccessBuilder {

    }

     public static Success parseSuccess(final JsonObject response) throws WrappedException2 {
      // getObject returns null here when the response has no "generic" object.
      final JsonObject generic = response.getObject("generic");
      final int failAttempts;
      final boolean maxFailAttempts;
      final boolean validateCardSucess;
      if (generic != null) {
        // A present block means a failed attempt, so the counters are copied and success stays
        // false. For example, generic {failAttempts: 2, maxFailAttempts: false} yields Success(2,
        // false, false).
        failAttempts = generic.getInt("failAttempts");
        maxFailAttempts = generic.getBoolean("maxFailAttempts");
        validateCardSucess = false;
      } else {
        // no "generic" block means the card was validated
        failAttempts = 0;
        maxFailAttempts = false;
        validateCardSucess = true;
      }

      $AutoValue_ProcessCardDbValidationRes_Success.GeneratedSuccessBuilder builder =
          new $AutoValue_ProcessCardDbValidationRes_Success.GeneratedSuccessBuilder();
      builder.failAttempts = failAttempts;
      builder.maxFailAttempts = maxFailAttempts;
      builder.validateCardSucess = validateCardSucess;
      // Collects the names of any builder fields left unset. If any are found, building stops with
      // IllegalStateException, which parse does not catch.
      String missing = "";
      if (builder.failAttempts == null) {
        missing += " failAttempts";
      }
      if (builder.maxFailAttempts == null) {
        missing += " maxFailAttempts";
      }
      if (builder.validateCardSucess == null) {
        missing += " validateCardSucess";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProcessCardDbValidationRes_Success(
              builder.failAttempts,
              builder.maxFailAttempts,
              builder.validateCardSucess);
    }
  }

  /**
   * Marker result with no fields.
   */
  @AutoValue
  public abstract static class ErrorResult extends ProcessCardDbValidationRes {
  }

  /**
   * Only WrappedException2 triggers the fallbacks. Any other exception propagates to the caller.
   */
  public static ProcessCardDbValidationRes parse(final JsonObject response) {
    try {
      return Success.parseSuccess(response);
    } catch (WrappedException2 t0) {
      try {
        return new CardDbValidationError(CMMError.fromJson(response));
      } catch (WrappedException2 t1) {
        return new UnknownResult();
      }
    }
  }
}
