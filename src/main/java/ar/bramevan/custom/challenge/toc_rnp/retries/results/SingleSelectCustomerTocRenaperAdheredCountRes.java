/*
 * Turns a JSON response into an adhered-count result. parseResult tries a success first, reading
 * failAttempts and maxFailAttempts from the "generic" object and storing the count as
 * failAttemptsTocRenaper. If that throws WrappedException2, it tries an error parsed from the
 * whole JSON. If that throws too, it returns an empty result.
 */
package ar.bramevan.custom.challenge.toc_rnp.retries.results;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

import unnamed.CommonHelpers;
import unnamed.ErrorResult;
import unnamed.AdheredCountEmptyResult;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public abstract class SingleSelectCustomerTocRenaperAdheredCountRes {

  @AutoValue
  public abstract static class Success extends SingleSelectCustomerTocRenaperAdheredCountRes
		implements Parcelable {

	@AutoValue.Builder
	public abstract static class Builder {
	}

	public static Success parseSuccess(JsonObject json) throws WrappedException2 {
	  // Without a "generic" object, an empty JsonObject takes its place so the lookups below still
	  // run.
	  JsonObject genericJson = json.optJsonObject("generic");
	  if (genericJson == null) {
		genericJson = new JsonObject();
	  }

	  // The JSON key is failAttempts, but the value is stored in the builder and result as
	  // failAttemptsTocRenaper.
	  int failAttempts = genericJson.getInt("failAttempts");
	  boolean maxFailAttempts = genericJson.getBoolean("maxFailAttempts");
	  $AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success.Builder builder =
			  new $AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success.Builder();
	  builder.failAttemptsTocRenaper = failAttempts;
	  builder.maxFailAttempts = maxFailAttempts;
	  // Collect the names of properties that were never set
	  String missing;
	  if (builder.failAttemptsTocRenaper == null) {
		missing = " failAttemptsTocRenaper";
	  } else {
		missing = "";
	  }
	  if (builder.maxFailAttempts == null) {
		missing = CommonHelpers.concat(missing, " maxFailAttempts");
	  }
	  if (!missing.isEmpty()) {
		throw new IllegalStateException(CommonHelpers.concat("Missing required properties:", missing));
	  }
	  return new AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success(builder.failAttemptsTocRenaper,
			  builder.maxFailAttempts);
	}
  }

  @AutoValue
  public abstract static class Empty extends SingleSelectCustomerTocRenaperAdheredCountRes {
  }

  @AutoValue
  public abstract static class Error extends SingleSelectCustomerTocRenaperAdheredCountRes {
  }

  /**
   * Order matters: success is tried first, then error, then empty. Only WrappedException2 moves
   * parsing to the next step.
   */
  public static SingleSelectCustomerTocRenaperAdheredCountRes parseResult(JsonObject json) {
	try {
	  return Success.parseSuccess(json);
	} catch (WrappedException2 successException) {
	  try {
		// The error is built from the full JSON, not from the "generic" object.
		CMMError error = CMMError.fromJson(json);
		return new ErrorResult(error);
	  } catch (WrappedException2 errorException) {
		return new AdheredCountEmptyResult();
	  }
	}
  }
}
