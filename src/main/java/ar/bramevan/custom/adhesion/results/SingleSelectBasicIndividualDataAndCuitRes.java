/*
 * Turns a JSON reply into one of three results: a success carrying a birth date, an error wrapping
 * a CMMError, or an unavailable marker. parse tries each reading in turn and moves to the next
 * when the previous one throws WrappedException2.
 */
package ar.bramevan.custom.adhesion.results;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

import unnamed.CommonHelpers;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * SingleSelectBasicIndividualDataAndCuitRes
 */
public abstract class SingleSelectBasicIndividualDataAndCuitRes {

  /**
   * Success is tried first and an error body second; UnavailableResult is returned only when both
   * throw WrappedException2, so a reply that yields a birth date is never read as an error.
   */
  public static SingleSelectBasicIndividualDataAndCuitRes parse(JsonObject json) {

    try {
      return Success.fromJson(json);
    } catch (WrappedException2 innerJsonEx) {
      try {
        CMMError error = CMMError.fromJson(json);
        return new AutoValue_SingleSelectBasicIndividualDataAndCuitRes_ErrorResult(error);
      } catch (WrappedException2 jsonExEx) {
        return new AutoValue_SingleSelectBasicIndividualDataAndCuitRes_UnavailableResult();
      }

    }
  }

  @AutoValue
  public abstract static class UnavailableResult extends SingleSelectBasicIndividualDataAndCuitRes {
  }

  @AutoValue
  public abstract static class ErrorResult extends SingleSelectBasicIndividualDataAndCuitRes {
  }

  @AutoValue
  public static abstract class Success extends SingleSelectBasicIndividualDataAndCuitRes
      implements Parcelable {

    public static Success fromJson(JsonObject json) throws WrappedException2 {
      // When basicIndividualData is absent, an empty JsonObject is used below, so getString runs
      // on an object instead of on null.
      JsonObject basicIndividualDataJson = json.optJsonObject("basicIndividualData");

      String birthDate = (basicIndividualDataJson != null ? basicIndividualDataJson: new JsonObject()).getString("birthDate");

      $AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success.Builder builder = new $AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success.Builder();
      builder.birthDate = birthDate;
      String missing;
      // A null birthDate ends in an IllegalStateException whose message is "Missing required
      // properties:" followed by " birthDate", not in WrappedException2.
      if (birthDate == null) {
        missing = " birthDate";
      } else {
        missing = "";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success(builder.birthDate);
    }

    @AutoValue.Builder
    public abstract static class SuccessBuilder {

    }
  }
}
