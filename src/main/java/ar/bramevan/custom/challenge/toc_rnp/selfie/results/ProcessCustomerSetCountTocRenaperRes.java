/*
 * Turns a JSON reply for the set-count request into one of three results. parse first tries
 * Success.fromJson, which reads failAttempts and maxFailAttempts from the nested "generic" object.
 * If that throws WrappedException2, it reads a CMMError from the same JSON and wraps it in
 * SetCountRenaperError; if that also throws, it returns SetCountUnknownError. Error and Other are
 * declared as further subtypes of the result type.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

import unnamed.CommonHelpers;
import unnamed.JsonObject;
import unnamed.SetCountRenaperError;
import unnamed.SetCountUnknownError;
import unnamed.WrappedException2;

public abstract class ProcessCustomerSetCountTocRenaperRes {

    @AutoValue
    public static abstract class Success extends ProcessCustomerSetCountTocRenaperRes implements Parcelable {
        public static Success fromJson(JsonObject json) throws WrappedException2 {
            // An absent "generic" object is replaced by an empty one, so the reads below run
            // against an object rather than a null reference.
            JsonObject jsonObject = json.optJsonObject("generic");
            if (jsonObject == null) {
                jsonObject = new JsonObject();
            }
            int failAttempts = jsonObject.getInt("failAttempts");
            boolean maxFailAttempts = jsonObject.getBoolean("maxFailAttempts");
            // The read values are boxed into the builder's fields, and the concrete parcelable
            // Success is built from those fields.
            $AutoValue_ProcessCustomerSetCountTocRenaperRes_Success.Builder builder = new $AutoValue_ProcessCustomerSetCountTocRenaperRes_Success.Builder();
            builder.failAttempts = failAttempts;
            builder.maxFailAttempts = maxFailAttempts;
            String missing;
            if (builder.failAttempts == null) {
                missing = " failAttempts";
            } else {
                missing = "";
            }
            if (builder.maxFailAttempts == null) {
                missing = CommonHelpers.concat(missing, " maxFailAttempts");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concat("Missing required properties:", missing));
            }
            return new AutoValue_ProcessCustomerSetCountTocRenaperRes_Success(builder.failAttempts,
                    builder.maxFailAttempts);
        }

        @AutoValue.Builder
        public static abstract class Builder {
        }
    }

    @AutoValue
    public static abstract class Error extends ProcessCustomerSetCountTocRenaperRes {
    }

    @AutoValue
    public static abstract class Other extends ProcessCustomerSetCountTocRenaperRes {
    }

    /**
     * Only WrappedException2 triggers a fallback at each stage; an unchecked exception from either
     * parser propagates to the caller.
     */
    public static ProcessCustomerSetCountTocRenaperRes parse(JsonObject json) {
        try {
            return Success.fromJson(json);
        } catch (WrappedException2 e1) {
            try {
                CMMError cmm = CMMError.fromJson(json);
                return new SetCountRenaperError(cmm);
            } catch (WrappedException2 e2) {
                return new SetCountUnknownError();
            }
        }
    }

}
