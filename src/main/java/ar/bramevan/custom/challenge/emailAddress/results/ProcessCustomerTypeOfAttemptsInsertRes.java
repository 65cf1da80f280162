/*
 * Maps a JSON response to one of three outcomes: a success holding the failed-attempt count and
 * whether the maximum was reached, an InsertError wrapping a CMMError parsed from the same
 * response, or an InsertUnknown. The outcomes are tried in that order, and each step runs only
 * when the previous one threw WrappedException2.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import static java.util.Optional.ofNullable;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

import unnamed.InsertError;
import unnamed.InsertUnknown;
import unnamed.WrappedException2;
import unnamed.JsonObject;

public abstract class ProcessCustomerTypeOfAttemptsInsertRes {
    private ProcessCustomerTypeOfAttemptsInsertRes() {
    }

    public static ProcessCustomerTypeOfAttemptsInsertRes fromResponse(final JsonObject response) {

        try {
            return ProcessCustomerTypeOfAttemptsInsertRes.Success.parseSuccess(response);
        } catch (WrappedException2 e) {
            try {
                return new InsertError(CMMError.fromJson(response));
            } catch (WrappedException2 f) {
                return new InsertUnknown();
            }
        }
    }

    @AutoValue
    public static abstract class Success extends ProcessCustomerTypeOfAttemptsInsertRes implements Parcelable {

        public static ProcessCustomerTypeOfAttemptsInsertRes.Success parseSuccess(final JsonObject response) throws WrappedException2 {

            // An absent "generic" object is swapped for an empty one, so a missing block is
            // handled by the field lookups below rather than by a null dereference; whether those
            // lookups throw WrappedException2 depends on JsonObject.
            final JsonObject generic = ofNullable(response.getJsonObject("generic")).orElse(new JsonObject());
            final int failAttempts = generic.getInt("failAttempts");
            final boolean maxFailAttempts = generic.getBoolean("maxFailAttempts");

            return new AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success(failAttempts, maxFailAttempts);
        }

        @AutoValue.Builder
        public static abstract class Builder {
        }
    }

    @AutoValue
    public static abstract class Error extends ProcessCustomerTypeOfAttemptsInsertRes {
    }

    @AutoValue
    public static abstract class Unknown extends ProcessCustomerTypeOfAttemptsInsertRes {
    }


}
