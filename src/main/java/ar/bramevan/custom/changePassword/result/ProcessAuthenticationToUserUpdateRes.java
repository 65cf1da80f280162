/*
 * Result type for the authentication step of a password change that updates the user, with
 * Success, Error and Failure variants. Only Success carries data, and it is built from the server
 * JSON by fromJson. Error and Failure declare no fields.
 */
package ar.bramevan.custom.changePassword.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.JsonObject;
import unnamed.WrappedException2;

public abstract class ProcessAuthenticationToUserUpdateRes {

    @AutoValue
    public abstract static class Success extends ProcessAuthenticationToUserUpdateRes implements Parcelable {

        @AutoValue.Builder
        public abstract static class ToUserUpdateSuccessBuilder {}

        /**
         * The presence of a "generic" object marks a failed change. {} gives Success(0, false,
         * true), while {"generic":{"failAttempts":2,"maxFailAttempts":false}} gives Success(2,
         * false, false).
         */
        public static Success fromJson(JsonObject json) throws WrappedException2 {
            JsonObject generic = json.optJsonObject("generic");
            int failAttempts = 0;
            boolean maxFailAttempts = false;
            boolean changePassSucess = true;
            if (generic != null) {
                failAttempts = generic.getInt("failAttempts");
                maxFailAttempts = generic.getBoolean("maxFailAttempts");
                changePassSucess = false;
            }
            $AutoValue_ProcessAuthenticationToUserUpdateRes_Success.AutoValueToUserUpdateSuccessBuilder builder = new $AutoValue_ProcessAuthenticationToUserUpdateRes_Success.AutoValueToUserUpdateSuccessBuilder();
            builder.failAttempts = failAttempts;
            builder.maxFailAttempts = maxFailAttempts;
            builder.changePassSucess = changePassSucess;
            String missing = "";
            // The builder fields are assigned from primitives just above, so none can be null here
            // and missing stays empty.
            if (builder.failAttempts == null) {
                missing += " failAttempts";
            }
            if (builder.maxFailAttempts == null) {
                missing += " maxFailAttempts";
            }
            if (builder.changePassSucess == null) {
                missing += " changePassSucess";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ProcessAuthenticationToUserUpdateRes_Success(builder.failAttempts, builder.maxFailAttempts,
                    builder.changePassSucess);
        }

    }

    @AutoValue
    public abstract static class Error extends ProcessAuthenticationToUserUpdateRes {}

    @AutoValue
    public abstract static class Failure extends ProcessAuthenticationToUserUpdateRes {}

}
